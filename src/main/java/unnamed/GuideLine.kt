/*
 * Models one guided tutorial track as an ordered list of steps. setTagAndBuild must run first: it
 * stores the tag, which the tag getter otherwise fails on, and builds one step per type from a
 * fixed per-tag list. Each step is linked to its neighbouring types and to this line. Setting
 * progress to at least the step count completes the line, which marks every step complete
 * silently. isReady lets a line start only if it is not complete and the line it depends on, if
 * any, is complete.
 */
package unnamed

class GuideLine {
    private var _tag: LineTag? = null

    val tag: LineTag
        get() = _tag!!

    var progress: Int = 0
        set(e) {
            field = e
            // Example: with 3 nodes, assigning 3 or more completes the line. complete runs again
            // on every such assignment. The initial 0 does not pass through this setter.
            if(e >= nodes.size) complete()
        }

    var dependency: GuideLine? = null

    var state: LineStatus = LineStatus.NEW

    val nodes: MutableList<GuideStep> = arrayListOf()

    val nodesByTag: MutableMap<GuideStep.StepType, GuideStep> = mutableMapOf()

    fun isReady(): Boolean {
        if (state == LineStatus.COMPLETE) return false
        // Only the direct dependency is checked, not that line's own dependency.
        dependency?.let {
            return it.isComplete()
        }
        return true
    }

    fun createNodes(tagLists: ArrayList<GuideStep.StepType>) {
        for (i in tagLists.indices) {
            val n = tagLists[i]
            val node = GuideStep().apply {
                // next is set to the step's own type, dependency to the type before it (none for
                // the first), and previous to the type after it (none for the last).
                this.next = n
                if (i != 0) this.dependency = tagLists[i - 1]
                if (i != tagLists.size - 1) this.previous = tagLists[i + 1]
                this.owner = this@GuideLine
            }
            nodes.add(node)
            // If a type appeared twice, both nodes would stay in the list but the map would keep
            // only the later one.
            nodesByTag[n] = node
        }
    }

    fun complete() {
        state = LineStatus.COMPLETE
        for (v in nodes) {
            v.markCompleteSilently()
        }
    }

    fun getNodeTags(t: LineTag): ArrayList<GuideStep.StepType> {
        return when (t) {
            LineTag.Package -> arrayListOf(
                GuideStep.StepType.Package,
                GuideStep.StepType.PackageExpand,
                GuideStep.StepType.PackageClaim
            )
            LineTag.Post -> arrayListOf(
                GuideStep.StepType.Post,
                GuideStep.StepType.PhotoPic,
                GuideStep.StepType.PhotoPicDone,
                GuideStep.StepType.PhotoEdit,
                GuideStep.StepType.PostIntro,
            )
            LineTag.Photo -> arrayListOf(
                GuideStep.StepType.PhotoIntro,
                GuideStep.StepType.Agree,
                GuideStep.StepType.ClubClick,
                GuideStep.StepType.ClubIntro,
                GuideStep.StepType.SlidePhoto,
            )
            LineTag.Homepage -> arrayListOf(
                GuideStep.StepType.Homepage,
                GuideStep.StepType.Wardrobe,
                GuideStep.StepType.Cloth,
                GuideStep.StepType.ClothSave,
                GuideStep.StepType.HomepageIntro1,
                GuideStep.StepType.HomepageIntro2,
                GuideStep.StepType.HomepageIntro4,
                GuideStep.StepType.HomepageIntro5,
            )
            LineTag.Store -> arrayListOf(
                GuideStep.StepType.ClothClick,
                GuideStep.StepType.ClothBuy,
                GuideStep.StepType.SlideStore,
            )
            LineTag.Magic -> arrayListOf(
                GuideStep.StepType.MagicIntro1,
                GuideStep.StepType.MagicIntro2,
                GuideStep.StepType.LotteryDraw,
            )
            LineTag.Contest -> arrayListOf(
                GuideStep.StepType.ContestAttend,
                GuideStep.StepType.ContestAll,
                GuideStep.StepType.ContestScore,
                GuideStep.StepType.ContestReward,
            )
        }
    }

    fun getNode(nodeTag: GuideStep.StepType): GuideStep? = nodesByTag[nodeTag]

    /**
     * The cast holds because nodes is created with arrayListOf.
     */
    fun getNodeList(): ArrayList<GuideStep> = nodes as ArrayList<GuideStep>

    fun isComplete(): Boolean = state == LineStatus.COMPLETE

    /**
     * Replaces any earlier dependency, since a line keeps only one.
     */
    fun dependOn(dependencyLine: GuideLine) {
        dependency = dependencyLine
    }

    fun setTagAndBuild(lineTag: LineTag) {
        _tag = lineTag
        val t: ArrayList<GuideStep.StepType> = getNodeTags(lineTag)
        // Calling this twice appends a second set of nodes rather than replacing the first.
        createNodes(t)
    }

    enum class LineStatus { NEW, IN_PROGRESS, COMPLETE }

    enum class LineTag { Package, Post, Photo, Homepage, Store, Magic, Contest }
}
