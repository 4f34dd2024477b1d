/*
 * A single step of a guide: it holds a state, its previous and next steps and an optional
 * prerequisite, all given as StepType, plus a reference to the owning GuideLine. State moves NEW
 * to IN_PROGRESS to COMPLETE. canStart asks the owner whether it is ready and whether the
 * prerequisite step is done. complete reports progress back to the owner by the step's position in
 * the owner's node list.
 */
package unnamed;

public final class GuideStep {

    public StepType next;
    public StepType previous;
    public StepState state = StepState.NEW;
    public boolean visible = true;
    public String label = "";
    public StepType dependency;

    public GuideLine owner;

    public enum StepType {

        Package, PackageExpand, PackageClaim, Post, PhotoPic, PhotoPicDone, PhotoEdit, PostIntro, PostTry, PhotoIntro, Agree, Score,
        ScoreIntro, ScoreChoose, ClubClick, ClubIntro, SlidePhoto, Homepage, Wardrobe, Cloth, ClothSave, HomepageIntro1,
        HomepageIntro2, HomepageIntro3,HomepageIntro4,HomepageIntro5, OfficialStore, ClothClick, ClothBuy, SlideStore, MagicIntro1, MagicIntro2, LotteryDraw,
        ContestAttend, ContestAll, ContestScore, ContestReward
    }

    public enum StepState {
        NEW, IN_PROGRESS, COMPLETE
    }

    public final boolean isComplete() {
        return state == StepState.COMPLETE;
    }

    /**
     * A second call returns early, so progress is reported at most once. Progress is the step's
     * index plus one, e.g. the third node (index 2) sets progress 3. A step absent from the list
     * gets index -1, giving progress 0.
     */
    public final void complete() {
        if (state == StepState.COMPLETE) {
            return;
        }
        state = StepState.COMPLETE;
        if (owner != null) {
            final int nodeIndex = owner.getNodes().indexOf(this);
            owner.setProgress(nodeIndex + 1);
        }
    }

    /**
     * Unlike complete(), this leaves the owner untouched, so no progress is set.
     */
    public final void markCompleteSilently() {
        state = StepState.COMPLETE;
    }

    public final void start() {
        state = StepState.IN_PROGRESS;
    }

    public final boolean canStart() {
        // Precondition: owner must be set, since isReady() is called on it before any other check.
        if (state == StepState.COMPLETE || state == StepState.IN_PROGRESS || !owner.isReady()) {
            return false;
        }
        if (dependency != null) {
            // The prerequisite is resolved by its StepType through the owner, not held as a direct
            // reference.
            final GuideStep other = owner.getNode(dependency);
            if (!other.isComplete()) {
                return false;
            }
        }
        return true;
    }

    public final void setPrevious(StepType previous) {
        this.previous = previous;
    }

    public final void setNext(StepType next) {
        this.next = next;
    }

    public final void setOwner(GuideLine owner) {
        this.owner = owner;
    }

    public final void setDependency(StepType dependency) {
        this.dependency = dependency;
    }

    public final StepType getNext() {
        return next;
    }

    public final GuideLine getOwner() {
        return owner;
    }
}
