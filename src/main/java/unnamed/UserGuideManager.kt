/*
 * Keeps the in-app guide's lines of steps for the current user and decides when a step may be
 * shown. syncFromServer builds the lines once, links each to the line it depends on, then loads
 * progress from the server's answer or, failing that, from the copy saved in preferences, and
 * completes every line not listed as unfinished. After a sync and enable(), tryShowNode starts a
 * ready step and tells every listener. completeNode and completeLine record progress and report a
 * finished line, whose RemoveLineObserver drops it from the unfinished list and saves again. reset
 * clears all of it, including the saved copy.
 */
package unnamed

import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import org.json.JSONObject
import unnamed.GuideLine.LineTag
import unnamed.GuideStep.StepType

object UserGuideManager {
    private const val PREF_KEY = "PreferenceUserGuideInfo"

    val lines = ArrayList<GuideLine>()
    val lineMap = HashMap<GuideLine.LineTag, GuideLine>()
    /**
     * Keyed by each step's next value and filled in initLines, so several step types share one
     * line; a type found in no line counts as done in isNodeDone and is never shown.
     */
    val nodeMap = HashMap<GuideStep.StepType, GuideLine>()

    /**
     * A set, so adding the same listener twice yields one callback; reset drops every listener, so
     * they must be added again after it.
     */
    private val listeners = HashSet<GuideListener>()
    private var guideInfo: GuideInfo? = null
    /**
     * Server-supplied guide texts keyed by a step type's toString(); getNodeText prefers these
     * over built-in strings.
     */
    var texts: MutableMap<String, String> = mutableMapOf()
    /**
     * Set only when syncFromServer finds progress info; together with enabled it gates
     * tryShowNode.
     */
    var synced: Boolean = false
        private set

    private var enabled = false
        set(value) {
            field = value
        }

    /**
     * A tag with no built line counts as done.
     */
    fun isLineDone(lineTag: GuideLine.LineTag): Boolean {
        val line = lineMap[lineTag]
        line?.let {
            return line.isComplete()
        }
        return true
    }

    /**
     * Gives false only for a known, incomplete step in an incomplete line; an unknown step type, a
     * step missing from its line, or a complete line all give true.
     */
    fun isNodeDone(nodeTag: GuideStep.StepType): Boolean {
        val line = nodeMap[nodeTag]
        line?.let {
            if (line.isComplete()) {
                return true
            }
            val step = line.getNode(nodeTag)
            step?.let {
                return step.isComplete
            }
        }
        return true
    }

    /**
     * Shows nothing until syncFromServer has loaded info and enable() has been called. The line
     * must be ready and the step able to start; true tells the caller the step was started and
     * announced.
     */
    fun tryShowNode(nodeTag: GuideStep.StepType): Boolean {
        if (synced && enabled) {
            nodeMap[nodeTag]?.let {
                if (it.isReady()) {
                    val step = it.getNode(nodeTag)
                    if (step != null && step.canStart()) {
                        notifyNodeUpdate(step)
                        return true
                    }
                }
            }
        }
        return false
    }

    fun addListener(listener: GuideListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: GuideListener) {
        listeners.remove(listener)
    }

    // Reports a finished line to the server, but only if it is still listed as unfinished
    fun reportLine(line: GuideLine) {
        // Ends true only when the tag is found; with no guideInfo or no unfinished list, nothing
        // is sent.
        var exit = false
        guideInfo?.let {
            it.unfinishedLine?.let {
                for (i in 0 until it.size) {
                    if (it[i] == line.tag.toString()) {
                        exit = true
                        break
                    }
                }
            }
        }
        if (exit.not()) {
            return
        }
        val lineName = line.tag.toString()
        val service = ApiServiceProvider.getService(ChsApi::class.java)
        // On success the observer removes the line from the unfinished list, so a second report of
        // the same line sends no request.
        service.finishGuide(lineName).request(
            RemoveLineObserver(line)
        )

    }

    /**
     * Does nothing for an unknown step type; the step's owner, not the nodeMap entry, is the line
     * checked and reported.
     */
    fun completeNode(nodeTag: GuideStep.StepType) {
        nodeMap[nodeTag]?.let {
            val step = it.getNode(nodeTag)
            step?.let {
                it.complete()
                // The step's line is reported only once it is complete.
                it.owner?.let {
                    if (it.isComplete()) {
                        reportLine(it)
                    }
                }
            }
        }
    }

    /**
     * Marks every step done without its own completion path, then either completes and reports the
     * line or, if it was already complete, only saves the current info.
     */
    fun completeLine(lineTag: GuideLine.LineTag) {
        val line = lineMap[lineTag]
        line?.let {
            for (step in it.nodes) {
                step.markCompleteSilently()
            }
            if (!it.isComplete()) {
                it.complete()
                UserGuideManager.reportLine(it)
            } else {
                saveInfo()
            }
        }
    }

    fun initLines() {
        // Built once for the signed-in user (a login resets them): a later start-data answer keeps
        // the steps already shown or done.
        if (lines.isNotEmpty()) return
        // Only the first line differs by flavor; the other five are the same in both.
        val lineTags = if (ChannelUtil.isCheeseFlavor()) {
            arrayListOf(LineTag.Package, LineTag.Photo, LineTag.Homepage, LineTag.Store, LineTag.Magic, LineTag.Contest)
        } else {
            arrayListOf(LineTag.Post, LineTag.Photo, LineTag.Homepage, LineTag.Store, LineTag.Magic, LineTag.Contest)
        }
        for (tag in lineTags) {
            val line = GuideLine().apply {
                setTagAndBuild(tag)
            }
            lines.add(line)
            lineMap[tag] = line
            for (node in line.nodes) {
                // If a step type appeared in two lines, only the later line would stay mapped.
                nodeMap[node.next!!] = line
            }
        }
    }

    fun getNodeText(nodeTag: GuideStep.StepType): String {
        if (texts.containsKey(nodeTag.toString())) {
            return texts[nodeTag.toString()]!!
        }
        // Zero means no built-in string, so any step type not listed below returns an empty
        // string; PostTry shares PostIntro's string.
        var textId = 0
        when (nodeTag) {
            StepType.Package -> textId = R.string.guide_package
            StepType.PhotoPic -> textId = R.string.guide_photo_pic
            StepType.PostIntro -> textId = R.string.guide_post_intro
            StepType.PostTry -> textId = R.string.guide_post_intro
            StepType.PhotoIntro -> textId = R.string.guide_photo_intro
            StepType.Agree -> textId = R.string.guide_agree
            StepType.Score -> textId = R.string.guide_score
            StepType.ScoreIntro -> textId = R.string.guide_score_intro
            StepType.SlidePhoto -> textId = R.string.guide_slide_photo
            StepType.Wardrobe -> textId = R.string.guide_wardrobe
            StepType.Cloth -> textId = R.string.guide_cloth
            StepType.ClothSave -> textId = R.string.guide_cloth_save
            StepType.ContestAttend -> textId = R.string.guide_contest_attend
            StepType.ContestAll -> textId = R.string.guide_contest_all
            StepType.ContestScore -> textId = R.string.guide_contest_score
            StepType.ContestReward -> textId = R.string.guide_contest_reward
            StepType.HomepageIntro1 -> textId = R.string.guide_homepage_intro1
            StepType.HomepageIntro2 -> textId = R.string.guide_homepage_intro2
            StepType.HomepageIntro3 -> textId = R.string.guide_homepage_intro3
            StepType.HomepageIntro4 -> textId = R.string.guide_homepage_intro4
            StepType.HomepageIntro5 -> textId = R.string.guide_homepage_intro5
            StepType.MagicIntro1 -> textId = R.string.guide_magic_intro1
            StepType.MagicIntro2 -> textId = R.string.guide_magic_intro2
            StepType.ClothClick -> textId = R.string.guide_cloth_click
            StepType.SlideStore -> textId = R.string.guide_slide_store
            StepType.ClubIntro -> textId = R.string.guide_club_intro
            else -> {}
        }

        return if (textId == 0) {
            ""
        } else {
            val context = SampleApplicationLike.getAppContext()
            context.getString(textId)
        }
    }

    fun enable() {
        enabled = true
    }

    /**
     * Clears memory and the saved copy; the next sync rebuilds the lines, and enable() must be
     * called again.
     */
    fun reset() {
        lines.clear()
        lineMap.clear()
        nodeMap.clear()
        guideInfo = null
        listeners.clear()
        texts.clear()
        synced = false
        enabled = false
        PreferenceHelper.remove(PREF_KEY)
    }

    /**
     * Only Package, Post, Photo and Homepage count. A line that wasn't built counts as done, so
     * the cheese flavor's missing Post line, and the other flavor's missing Package line, never
     * make this false.
     */
    fun isAllDone(): Boolean {
        val pkg = lineMap[LineTag.Package]
        val post = lineMap[LineTag.Post]
        val photo = lineMap[LineTag.Photo]
        val hp = lineMap[LineTag.Homepage]
        val pkgDone = pkg?.isComplete() ?: true
        val postDone = post?.isComplete() ?: true
        val photoDone = photo?.isComplete() ?: true
        val hpDone = hp?.isComplete() ?: true
        return pkgDone && postDone && photoDone && hpDone
    }

    // Maps each line to the line it depends on
    private val lineReplacements = object: HashMap<GuideLine.LineTag, GuideLine.LineTag>() {
        init {
            // Store, Magic and Contest get no dependency.
            if (ChannelUtil.isCheeseFlavor()) {
                this[LineTag.Photo] = LineTag.Package
                this[LineTag.Homepage] = LineTag.Photo
            } else {
                this[LineTag.Post] = LineTag.Package
                this[LineTag.Photo] = LineTag.Post
                this[LineTag.Homepage] = LineTag.Photo
            }
        }
    }

    /**
     * Starts the step before any listener hears of it; each listener receives the step's next
     * value.
     */
    private fun notifyNodeUpdate(node: GuideStep?) {
        node?.let {
            it.start()
            for (listener in listeners) {
                listener.onNodeChanged(it.next)
            }
        }
    }

    /**
     * Must run after initLines, since targets come from lineMap; a target that wasn't built, such
     * as Package outside the cheese flavor, leaves that line's dependency unset.
     */
    private fun applyReplacements() {
        for (line in lines) {
            line.tag?.let {
                if (lineReplacements.containsKey(it)) {
                    val replacementTag = lineReplacements[it]
                    val target = lineMap[replacementTag]
                    target?.let {
                        line.dependency = target
                    }
                }
            }
        }
    }

    /**
     * Server info wins over the saved copy and overwrites it. Example: if the unfinished map holds
     * only Photo's key, every other line is completed and only Photo's steps can still be shown.
     */
    fun syncFromServer(json: JSONObject?) {
        initLines()
        applyReplacements()
        val info = if (json != null) {
            JsonUtils.getInstance().fromJson(json.toString(), GuideInfo::class.java)
        } else {
            null
        }
        Logger.d("syncWithServerData", "$info")

        val realInfo  = if (info == null) {
            val data: String = PreferenceHelper.readValue(PREF_KEY, "")
            val localInfo = if (data.isNotEmpty()) {
                JsonUtils.getInstance().fromJson(data, GuideInfo::class.java)
            } else {
                null
            }
            Logger.d("syncWithServerData", data)
            localInfo
        } else {
            info
        }

        realInfo?.let {
            guideInfo = it
            saveInfo()
            val unfinishMap = it.unfinishedLineMap
            for (line in lines) {
                if (unfinishMap.containsKey(line.tag.toString()).not()) {
                    Logger.d("syncWithServerData", line.tag.toString())
                    line.complete()
                }
            }
            // Replaces any earlier texts rather than merging with them.
            texts = it.nodesMap
            synced = true
        } ?: apply {
            for (line in lines) {
                line.complete()
            }
        }
    }

    /**
     * Writes nothing while no info is loaded, leaving preferences unchanged.
     */
    fun saveInfo() {
        guideInfo?.let {
            PreferenceHelper.writeValue(
                PREF_KEY,
                JsonUtils.getInstance().toJson(guideInfo)
            )
        }
    }

    // Drops the reported line from the unfinished list once the server accepts it
    class RemoveLineObserver(private val line: GuideLine)
        : BaseResponseObserver<JSONObject>() {
        /**
         * Removes only the first matching entry, and saves after every success even when nothing
         * matched.
         */
        override fun onSuccess(data: JSONObject) {
            guideInfo?.unfinishedLine?.let {
                var index = -1
                for (i in 0 until it.size) {
                    if (it[i] == line.tag.toString()) {
                        index = i
                        break
                    }
                }
                if (index >= 0 && index < it.size) {
                    it.removeAt(index)
                }
                saveInfo()
            }
        }
    }

    interface GuideListener {
        fun onNodeChanged(nodeTag: GuideStep.StepType?)
    }
}
