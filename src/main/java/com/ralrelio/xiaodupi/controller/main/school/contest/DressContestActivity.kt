/*
 * Runs a dress-up contest screen: it loads the current contest, shows contestants one at a time
 * per tab ("all", "friend", "mine"), sends one of four scores for each, and steps through the
 * user's past entries. loadContestDetail seeds the "all" cache and picks the opening tab.
 * switchContestTab then goes either to showUserListForType, which shows a cached list or pages it
 * in through loadContestUsers, or to bindMineViewState. showCurrentUser and showRecordAt render
 * one entry through loadSkeleton. Per-tab caches, currentList and currentIndex are shared by the
 * loaders, the score handler and onFling, and one isLoading flag blocks both loaders. Many methods
 * need contestModel loaded first.
 */
package com.ralrelio.xiaodupi.controller.main.school.contest

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.component.base.model.userPage.ClothModel
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.component.base.widget.button.ScaleButton
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.AwardList
import com.ralrelio.xiaodupi.model.cosPlay.ContestRecord
import com.ralrelio.xiaodupi.model.cosPlay.ContestRecordListModel
import com.ralrelio.xiaodupi.model.cosPlay.ContestUser
import com.ralrelio.xiaodupi.model.cosPlay.ContestUserListModel
import com.ralrelio.xiaodupi.model.cosPlay.DressContestModel
import com.ralrelio.xiaodupi.model.event.UpdateContestUserEvent

import org.json.JSONObject

import unnamed.UserGuideManager
import unnamed.GuideStep
import unnamed.GuideLine
import unnamed.ActivityDressContestBinding
import unnamed.ApiServiceProvider
import unnamed.AwardDialog
import unnamed.AppBaseActivity
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.ClickFilter
import unnamed.ClothUtil
import unnamed.ShareHelper
import unnamed.DensityUtils
import unnamed.DeviceUtils
import de.greenrobot.event.EventBus
import unnamed.ClothManager
import unnamed.JsonUtils
import unnamed.Logger
import unnamed.PreferenceUtils
import unnamed.ProfileNavigator
import unnamed.RxRequestKt
import unnamed.SkeletonModel
import unnamed.FileHandle
import com.badlogic.gdx.Files
import unnamed.SkeletonHelper
import unnamed.RedDotManager
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastHelper
import unnamed.TutorialHighlightItem
import unnamed.UserInfoManager
import unnamed.TutorialFactory

import kotlin.math.abs

/**
 * The activity is the listener for its own gestures, for the award dialog and for guide nodes. It
 * is opened through this route, and the route's "default_type" extra picks the opening tab.
 */
@Route(path = "/chs/DressContestActivity")
class DressContestActivity : AppBaseActivity(), GestureDetector.OnGestureListener, AwardDialog.OnAwardFinishListener,
    UserGuideManager.GuideListener {

    /**
     * Fed every touch from dispatchTouchEvent; of its callbacks, only onFling acts.
     */
    private lateinit var gestureDetector: GestureDetector

    /**
     * Null until loadContestDetail succeeds. Later methods read it with !!, and submitScore and
     * onActivityResult change its fields in place.
     */
    private var contestModel: DressContestModel? = null
    /**
     * Position in currentList of the shown contestant; showCurrentUser saves it into indexByType
     * for the current tab.
     */
    private var currentIndex = 0
    /**
     * Paging cursor for history records. It is null before the first page and is set together with
     * every non-empty page added to recordList.
     */
    private var minePages: Pages? = null
    /**
     * Shared by loadContestUsers and loadMineRecords, so while either request runs, both return at
     * once.
     */
    private var isLoading = false
    /**
     * Built only in showContestTipDialog. The ContestAttend guide node reads it, so that node must
     * come after the dialog exists.
     */
    private lateinit var contestDialog: CommonDialog

    /**
     * Ties startActivityForResult in openPkChestActivity to the check in onActivityResult.
     */
    private val pkChestRequestCode = 100
    /**
     * Inflated on first use in onCreate on the main thread, so no lock is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDressContestBinding.inflate(layoutInflater)
    }
    private var skeletonHelper = SkeletonHelper()

    /**
     * Per-tab cache of loaded contestants under "all" and "friend", appended page by page. "all"
     * is also seeded from the loadContestDetail reply.
     */
    private val userLists = mutableMapOf<String, ArrayList<ContestUser>>()
    /**
     * Last shown index per tab, so returning to a tab resumes at the same contestant.
     */
    private val indexByType = mutableMapOf<String, Int>()
    /**
     * Per-tab paging state. A tab with an entry here has been loaded at least once, and isFinish
     * stops further requests for it.
     */
    private val pagesMap = mutableMapOf<String, Pages>()
    /**
     * Copy of the current tab's cached list that the screen shows. updateUserInLists relies on it
     * lining up index by index with userLists[currentType].
     */
    private val currentList = arrayListOf<ContestUser>()
    /**
     * -1 means the user's current entry on the "mine" tab; 0 and up index recordList.
     */
    private var recordIndex = -1
    private val recordList = mutableListOf<ContestRecord>()
    /**
     * -1 before any skeleton is loaded, so the first loadSkeleton call with a real gender loads
     * the files.
     */
    private var genderType = -1
    /**
     * Starts as "all", so switchContestTab("all") without force would return early;
     * loadContestDetail therefore passes force.
     */
    private var currentType = "all"

    /**
     * Filled in initViews in the order score1 to score4, and that order indexes scoreArr.
     */
    private var scoreButtons = arrayListOf<View>()
    /**
     * Id of the newest loadSkeleton call; cloth callbacks carrying any other id are dropped.
     */
    private var clothRequestId = 0L

    /**
     * Filled by ARouter.inject in onCreate from the "default_type" extra. It may become null, and
     * loadContestDetail sends null as "".
     */
    @JvmField
    @Autowired(name = "default_type")
    var defaultType: String? = ""

    override fun isFullScreen() = true

    /**
     * The call order matters. inject must fill defaultType before loadContestDetail reads it, and
     * initViews must create gestureDetector before any touch reaches dispatchTouchEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Registration lets EventBus deliver UpdateContestUserEvent to onEventMainThread.
        EventBus.getDefault().register(this)
        UserGuideManager.addListener(this)
        initViews()
        showSkeleton()
        loadContestDetail()
    }

    override fun onDestroy() {
        UserGuideManager.removeListener(this)
        binding.viewRateAward.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Retried on every resume, including returns from PKChestActivity and the rank screen.
        UserGuideManager.tryShowNode(GuideStep.StepType.ContestAll)
    }

    /**
     * Fetches the current contest, then runs these steps in order: fill the header, pick the
     * opening tab, and finally either show the award dialog, show the join tip, or complete the
     * reward guide step.
     */
    private fun loadContestDetail() {
        val params = mutableMapOf<String, Any>()
        params["list_type"] = defaultType ?: ""
        val call = ApiServiceProvider.getService(ChsApi::class.java).getCurrentContest(params)
        RxRequestKt.request(call, this, object : BaseResponseObserver<JSONObject>() {
            override fun onSuccess(t: JSONObject) {
                Logger.log("dddddd ", " contest ${t.toString()}")
                contestModel = JsonUtils.getInstance().fromJson(t.toString(), DressContestModel::class.java)
                bindContestHeaderInfo()
                contestModel!!.let { contest ->
                    if (!TextUtils.isEmpty(contest.contestInfo.id)) {
                        val json = t.optJSONObject("detail_list")
                        if (json != null) {
                            val model =
                                JsonUtils.getInstance().fromJson(json.toString(), ContestUserListModel::class.java)
                            if (model != null && model.userList.size > 0) {
                                // The first page is cached under "all" whatever defaultType is.
                                // With "friend" as the default, that tab finds no cache and loads
                                // its own list.
                                userLists["all"] = model.userList
                                pagesMap["all"] = model.pages
                                // Only "all", "friend" and "mine" select a tab; an empty default
                                // opens "all". Any other value sets currentType but falls to the
                                // else branch and shows no user.
                                switchContestTab(defaultType?.takeIf { it.isNotEmpty() } ?: "all", true)
                            } else {
                                // An empty first page opens the user's own entry instead.
                                switchContestTab("mine", true)
                            }
                        } else {
                            switchContestTab("mine", true)
                        }
                    }
                }

                contestModel!!.let { contest ->
                    if (contest.awardInfo != null) {
                        val message = contest.awardInfo.message
                        val dialog =
                            CommonDialog.Builder(this@DressContestActivity).setCancelable(false)
                                .setStyle(2).setDimAmount(0.75f)
                                .content(2, message, null)
                                .configCancel {
                                    it.setText(getString(R.string.contest_award_button))
                                }
                                .setCancelListener {
                                    it.dismiss()
                                    loadAwardList(contest.awardInfo.contestId)
                                }
                                .build()
                        dialog.show()
                        UserGuideManager.completeNode(GuideStep.StepType.ContestReward)
                    } else if (!contest.isSelfIn) {
                        showContestTipDialog()
                    } else {
                        UserGuideManager.completeNode(GuideStep.StepType.ContestReward)
                    }
                }

                binding.apply {
                    // The friend tab appears only when hasFriendJoin is true. The tabs and the
                    // rank button stay hidden until this reply arrives.
                    val target = if (contestModel!!.hasFriendJoin) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    btnFriend.visibility = target
                    clTab.visibility = View.VISIBLE
                    btnRank.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun showSkeleton() {
        skeletonHelper.attach(this@DressContestActivity, binding.skeletonContainer)
    }

    private fun initViews() {
        applyStatusBarMargin(arrayListOf(binding.btnBack, binding.btnRank, binding.topBar))

        binding.ivTop.post {
            val v = binding.ivTop
            val params = v.layoutParams as ConstraintLayout.LayoutParams
            // Height part of the ratio grows with the status bar height scaled to the 1125 design width
            val ratio = (1125f / DeviceUtils.getScreenWidth() * ImmersionBar.getStatusBarHeight(this)).toInt() + 354
            // Example: with screen width 1080 and status bar 75 px, 1125/1080 × 75 = 78.1,
            // truncated to 78; adding 354 gives "1125:432".
            params.dimensionRatio = "1125:$ratio"
            v.layoutParams = params
        }

        binding.btnBack.setOnClickListener {
            // Each listener first asks ClickInvoker.onClick and drops the click when it returns
            // true. Some listeners also drop clicks that ClickFilter.isFastClick flags.
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            onBackClick()
        }
        binding.btnJoin.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            if (ClickFilter.isFastClick()) return@setOnClickListener
            openPkChestActivity()
        }
        binding.btnRank.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            // The rank screen needs the contest id, so taps before the contest loads do nothing.
            contestModel ?: return@setOnClickListener
            ARouter.getInstance().build("/chs/DressContestRankActivity")
                .withString("channel_id", contestModel?.contestInfo?.id ?: "").navigation()
        }
        binding.btnHistory.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            showNextRecordInHistory()
        }
        binding.btnShare.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            if (ClickFilter.isFastClick()) return@setOnClickListener
            shareCurrentUser()
        }
        binding.clUserInfo.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            if (ClickFilter.isFastClick()) return@setOnClickListener
            openUserProfileActivity()
        }

        binding.btnAll.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            switchContestTab("all")
        }

        binding.btnFriend.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            switchContestTab("friend")
        }

        binding.btnMine.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            switchContestTab("mine")
        }

        binding.btnBackTop.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            // Returns from a history record to the user's current entry and resets recordIndex to
            // -1.
            bindMineViewState()
        }

        val buttons = arrayOf(binding.score1, binding.score2, binding.score3, binding.score4)
        scoreButtons = buttons.toCollection(arrayListOf())
        // Buttons map by position to fixed scores: score1 sends 39, score2 sends 59, score3 sends
        // 79 and score4 sends 99.
        val scoreArr = intArrayOf(39, 59, 79, 99).toCollection(arrayListOf())
        scoreButtons.forEach {
            it.setOnClickListener { v ->
                if (ClickInvoker.onClick(v)) {
                    return@setOnClickListener
                }
                if (ClickFilter.isFastClick()) {
                    return@setOnClickListener
                }
                val index = scoreButtons.indexOf(v)
                submitScore(scoreArr[index])
            }
        }

        gestureDetector = GestureDetector(this, this)

        binding.mineRedDot.apply {
            // onActivityResult hides this dot again after a successful entry.
            if (RedDotManager.instance.hasRedDot("contest")) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Opens the entry screen with the contest's id, summary, join gold and experience. A
     * "contest_user" JSON extra in its result is read by onActivityResult.
     */
    private fun openPkChestActivity() {
        val intent = Intent(this, PKChestActivity::class.java)
        intent.putExtra("PkChestId", contestModel!!.contestInfo.id)
        intent.putExtra("PkChestSummary", contestModel!!.contestInfo.summary)
        intent.putExtra("PkChestGold", contestModel!!.contestInfo.joinGold)
        intent.putExtra("PkChestExp", contestModel!!.contestInfo.addExperience)
        startActivityForResult(intent, pkChestRequestCode)
    }

    private fun openUserProfileActivity() {
        // Valid only while currentList is non-empty; showCurrentUser hides clUserInfo when the
        // list is empty.
        val user = currentList[currentIndex]
        ProfileNavigator.openProfile(this, user.uid)
    }

    /**
     * Rates the shown contestant with one of the four fixed scores. On success it records the
     * score, advances to the next contestant, adds the reply's rate to the HP/rate view and syncs
     * the tab caches.
     */
    private fun submitScore(score: Int) {
        // With no HP left it only toasts, and the score icons stay as they are.
        if (contestModel!!.rateAward.getCurrentHp() <= 0) {
            ToastHelper.show(getString(R.string.contest_hp_empty))
            return
        }
        // The icons are hidden before the request; the request's error handler shows them again.
        binding.clScoreIcon.visibility = View.GONE
        binding.ivScoreTip.visibility = View.GONE

        val user = currentList[currentIndex]
        // A contestant already rated gets no request, and the icons stay hidden.
        if (user.mineScore > 0) {
            return
        }

        val params = mutableMapOf<String, Any>()
        params["score"] = score
        params["contest_id"] = contestModel!!.contestInfo.id
        params["channel_id"] = user.id

        // Captured so that a reply arriving after a tab switch is dropped whole, including the
        // rate and HP update.
        val type = currentType
        val call = ApiServiceProvider.getService(ChsApi::class.java).rateContestDetail(params)
        RxRequestKt.request(call, this, object : BaseResponseObserver<JSONObject>() {
            override fun onRequestError(t: Throwable) {
                super.onRequestError(t)
                binding.clScoreIcon.visibility = View.VISIBLE
                binding.ivScoreTip.visibility = View.VISIBLE
            }
            override fun onSuccess(response: JSONObject) {
                if (type != currentType) {
                    return
                }
                // user is the same object held in currentList and the tab cache, so this change
                // shows there too.
                user.mineScore = score
                user.orderNum = response.optString("order_num")
                binding.tvUserScore.text = user.orderNum
                binding.tvMineScore.text = getString(R.string.contest_mine_score, user.mineScore)
                binding.tvUserScore.visibility = View.VISIBLE
                binding.tvMineScore.visibility = View.VISIBLE
                binding.tvRank.visibility = View.VISIBLE
                binding.btnShare.visibility = View.VISIBLE
                binding.tvRank.text = user.getRankString()

                // After 500 ms the next contestant slides in. On the last contestant, a refresh
                // load fetches the next page, and its handler moves the index on.
                if (currentIndex < currentList.size - 1) {
                    binding.skeletonContainer.postDelayed({
                        currentIndex += 1
                        showCurrentUser(true)
                    }, 500)
                } else {
                    loadContestUsers(true, true)
                }

                val addRate = response.optInt("add_rate")
                val fullHpTime = response.optInt("full_hp_time")
                contestModel!!.rateAward.apply {
                    // add_rate is added to the running rate, and full_hp_time replaces the stored
                    // value; optInt gives 0 for either when it is missing.
                    this.rate += addRate
                    this.fullHpTime = fullHpTime
                }
                binding.viewRateAward.setData(contestModel!!.rateAward)

                // The +rate image is made fully opaque for the animation, then hidden again after
                // 1 s.
                binding.ivAddRate.alpha = 1f
                val animation = AnimationUtils.loadAnimation(this@DressContestActivity, R.anim.contest_add_rate)
                binding.ivAddRate.startAnimation(animation)
                binding.ivAddRate.postDelayed({ binding.ivAddRate.alpha = 0f }, 1000)

                // Pushes the rated object into both the "all" and "friend" caches so the other tab
                // shows the score too.
                updateUserInLists(user, false)
                UserGuideManager.tryShowNode(GuideStep.StepType.ContestReward)
            }
        })
    }

    /**
     * Shows the join invitation at most once per user and contest. The preference "ShowContestTip"
     * plus the user id stores the last contest id shown.
     */
    private fun showContestTipDialog() {
        val userID = UserInfoManager.instance.getUserId()
        val tipID = PreferenceUtils.getValue("ShowContestTip$userID", "")
        val contestId = contestModel!!.contestInfo.id
        if (tipID == contestId) {
            // Already shown for this contest, so it goes straight to the ContestAll guide node.
            UserGuideManager.tryShowNode(GuideStep.StepType.ContestAll)
            return
        } else {
            // Stored before the dialog shows, so the dialog is not shown again even if the user
            // leaves without joining.
            PreferenceUtils.putValue("ShowContestTip$userID", contestModel!!.contestInfo.id)
        }
        contestDialog = CommonDialog.Builder(this).setCancelable(false)
            .setStyle(0)
            .content(
                2,
                String.format(
                    getString(R.string.new_dress_contest_dialog),
                    contestModel!!.contestInfo.summary
                ), null
            )
            .configCancel {
                it.setText(getString(R.string.contest_join_button))
            }
            .setCancelListener { dialog ->
                dialog.dismiss()
                // The button is the cancel slot labeled as join; it opens the entry screen.
                openPkChestActivity()
            }.build()
        contestDialog.show()

        // After 500 ms it asks for the ContestAttend node, whose handler highlights this dialog's
        // button.
        binding.root.postDelayed(AttendRunnable, 500)
    }

    /**
     * A singleton object, so it holds no reference to the activity while posted.
     */
    private object AttendRunnable : Runnable {
        override fun run() {
            UserGuideManager.tryShowNode(GuideStep.StepType.ContestAttend)
        }
    }

    /**
     * Claims the award by id, hands the items to ClothManager and shows them. Closing the dialog
     * calls onAwardFinished.
     */
    private fun loadAwardList(awardID: String) {
        val call = ApiServiceProvider.getService(ChsApi::class.java).receiveContestAward(awardID)
        RxRequestKt.request(call, this, object : BaseResponseObserver<JSONObject>() {
            override fun onSuccess(response: JSONObject) {
                val awardList = JsonUtils.getInstance().fromJson(response.toString(), AwardList::class.java)

                val awardDialog = AwardDialog(this@DressContestActivity.context)
                awardDialog.setAwards(awardList.awardList)
                ClothManager.onAwardsReceived(awardList.awardList)
                awardDialog.listener = this@DressContestActivity
                awardDialog.show(supportFragmentManager, "CommonAwardDialog")
            }
        })
    }

    /**
     * After the award dialog closes, the join tip runs for users not yet entered. It still shows
     * at most once per contest.
     */
    override fun onAwardFinished() {
        if (!contestModel!!.isSelfIn) {
            showContestTipDialog()
        }
    }

    /**
     * Resets the per-entry views, selects the tab button and hands off: "all" and "friend" go to
     * showUserListForType, "mine" goes to bindMineViewState. force repeats the switch when type is
     * already current.
     */
    private fun switchContestTab(type: String, force: Boolean = false) {
        if (currentType == type && !force) {
            return
        }

        // Needs contestModel loaded; it throws before loadContestDetail succeeds.
        binding.vAgreeTip.setContestId(contestModel!!.contestInfo.id)

        val isMine = type == "mine"
        binding.btnJoin.visibility = if (isMine) View.VISIBLE else View.GONE
        binding.clUserInfo.visibility = if (!isMine) View.VISIBLE else View.GONE
        binding.clScoreIcon.visibility = View.GONE
        binding.ivScoreTip.visibility = View.GONE
        binding.vAgreeTip.visibility = View.GONE
        binding.btnShare.visibility = View.GONE
        binding.btnBackTop.visibility = View.GONE
        binding.clRecordInfo.visibility = View.GONE
        binding.skeletonContainer.visibility = View.VISIBLE
        binding.tvRank.visibility = View.VISIBLE
        binding.btnHistory.visibility = View.GONE
        binding.tvMineRank.visibility = View.GONE
        binding.btnAll.isSelected = false
        binding.btnFriend.isSelected = false
        binding.btnMine.isSelected = false

        // Set before the when, so an unknown type still becomes currentType while no tab button is
        // selected.
        currentType = type
        when (type) {
            "all" -> {
                binding.btnAll.isSelected = true
                showUserListForType(currentType, false)
            }

            "friend" -> {
                binding.btnFriend.isSelected = true
                showUserListForType(currentType, false)
            }

            "mine" -> {
                currentType = "mine"
                binding.btnMine.isSelected = true
                bindMineViewState()
            }

            else -> return
        }
    }

    /**
     * Shows the user's own entry for the current contest and resets history browsing to it.
     * Entrants see their rank, score and outfit; others see their own gender's skeleton with no
     * clothes and the join button.
     */
    private fun bindMineViewState() {
        binding.btnHistory.visibility = View.VISIBLE
        recordIndex = -1
        binding.clRecordInfo.visibility = View.GONE
        binding.btnJoin.visibility = if (!contestModel!!.isSelfIn) View.VISIBLE else View.GONE
        binding.btnShare.visibility = if (contestModel!!.isSelfIn) View.VISIBLE else View.GONE
        binding.btnBackTop.visibility = View.GONE
        binding.vAgreeTip.visibility = if (contestModel!!.isSelfIn) View.VISIBLE else View.GONE
        binding.tvMineRank.visibility = View.GONE
        binding.tvUserScore.visibility = View.GONE
        binding.tvMineScore.visibility = View.GONE
        binding.vAgreeTip.setContestId(contestModel!!.contestInfo.id)

        if (contestModel!!.isSelfIn) {
            // An order number of "0" leaves the score hidden.
            if (contestModel!!.mineContest.orderNum != "0") {
                binding.tvUserScore.visibility = View.VISIBLE
                binding.tvUserScore.text = contestModel!!.mineContest.orderNum
                binding.tvMineScore.visibility = View.GONE
            }
            binding.tvMineRank.visibility = View.VISIBLE
            binding.tvMineRank.text = contestModel!!.mineContest.getRankString()
            binding.vAgreeTip.setData(contestModel!!.mineContest)
            loadSkeleton(
                contestModel!!.mineContest.gender,
                contestModel!!.mineContest.clothList, System.currentTimeMillis(), false
            )
        } else {
            // getGender() must be non-null here, or the !! throws.
            loadSkeleton(
                UserInfoManager.instance.getGender()!!, arrayListOf(),
                System.currentTimeMillis(), false
            )
            binding.tvUserScore.visibility = View.GONE
            binding.tvMineScore.visibility = View.GONE
        }
    }

    /**
     * Dresses the skeleton from a cloth list. requestId, a timestamp from the caller, becomes
     * clothRequestId, so when calls overlap only the latest one's callback changes the skeleton.
     * The skeleton files reload only when gender changes: 1 loads "boy/nan", and any other value
     * loads "girl/nv". With animate, the enter animation starts 500 ms later, and reverse picks
     * which one.
     */
    private fun loadSkeleton(gender: Int, clothList: List<ClothModel>, requestId: Long,
                             animate: Boolean, reverse: Boolean = true) {
        clothRequestId = requestId
        if (genderType != gender) {
            genderType = gender
            val skeletonName = if (gender == 1) "boy/nan" else "girl/nv"
            val atlas = FileHandle("skeleton/chs/$skeletonName.atlas", Files.FileType.Internal)
            val png = FileHandle("skeleton/chs/$skeletonName.png", Files.FileType.Internal)
            val skel = FileHandle("skeleton/chs/$skeletonName.skel", Files.FileType.Internal)
            skeletonHelper
                .load(SkeletonModel("小妹妹", atlas, png, skel, SkeletonModel.Mode.BINARY))
        }

        // Cleared at once so the previous outfit is not left showing while clothes load.
        skeletonHelper.clear()
        ClothUtil.loadSkeletonClothes(lifecycleScope, clothList) { colors, images, toggles, shouldDownload ->
            // Ignore results that belong to an earlier request
            if (requestId != clothRequestId) {
                Logger.log("DressContest", "get last user cloth")
                return@loadSkeletonClothes
            }
            // Nothing to wear and nothing to download leaves the skeleton bare. Otherwise the
            // images are removed first, then colors and toggles are applied.
            if (colors.isEmpty() && images.isEmpty() && toggles.isEmpty() && !shouldDownload) {
                skeletonHelper.clear()
            } else {
                skeletonHelper.removeClothes(images.toList())
                skeletonHelper.wearClothes(colors, toggles.toList())
            }
        }

        if (animate) {
            Handler().postDelayed({
                val scaleAnimation =
                    AnimationUtils.loadAnimation(
                        this@DressContestActivity,
                        if (reverse) R.anim.contest_user_enter_reverse else R.anim.contest_user_enter
                    )
                binding.skeletonContainer.startAnimation(scaleAnimation)
            }, 500)
        }
    }

    /**
     * Fills the title, time, contest id and HP/rate view from contestModel; does nothing before it
     * loads.
     */
    @SuppressLint("SetTextI18n")
    private fun bindContestHeaderInfo() {
        contestModel ?: return
        binding.tvContestTitle.text = getString(R.string.contest_title_prefix) + contestModel!!.getContestName()
        binding.tvTime.text = contestModel!!.contestInfo.getContestTime()
        if (!TextUtils.isEmpty(contestModel!!.contestInfo.id)) {
            binding.vAgreeTip.setContestId(contestModel!!.contestInfo.id)
        }

        binding.viewRateAward.setData(contestModel!!.rateAward)
    }

    /**
     * Shows a tab's cached contestants from the saved index, or loads the tab's first page when
     * the cache is empty. Example: returning to "all" with 20 cached and indexByType["all"] = 7
     * shows the eighth contestant without a request.
     */
    private fun showUserListForType(type: String, animate: Boolean) {
        var list = ArrayList<ContestUser>()
        if (userLists.containsKey(type)) {
            list = userLists[type]!!
        }
        currentIndex = if (indexByType.containsKey(type)) indexByType[type]!! else 0

        if (list.size > 0) {
            currentList.clear()
            currentList.addAll(list)
            showCurrentUser(animate)
        } else {
            loadContestUsers(false, animate)
        }
    }

    /**
     * Refills currentList from a cache list and shows currentIndex with the reverse animation.
     */
    private fun replaceCurrentList(list: ArrayList<ContestUser>, animate: Boolean) {
        currentList.clear()
        currentList.addAll(list)
        showCurrentUser(animate, true)
    }

    /**
     * Renders currentList[currentIndex]: outfit, user info, rank and score views. An empty list
     * hides the whole user area; an index past the end changes nothing. reverse picks the switch
     * animation: the default true is used when moving forward, and false for a right swipe back.
     */
    private fun showCurrentUser(animate: Boolean, reverse: Boolean = true) {
        if (currentList.size == 0) {
            binding.skeletonContainer.visibility = View.INVISIBLE
            binding.clScoreIcon.visibility = View.GONE
            binding.ivScoreTip.visibility = View.GONE
            binding.clUserInfo.visibility = View.GONE
            binding.btnShare.visibility = View.GONE
            binding.tvRank.visibility = View.GONE
            binding.vAgreeTip.visibility = View.GONE
            binding.tvUserScore.visibility = View.GONE
            binding.tvMineScore.visibility = View.GONE
            return
        }
        if (currentIndex >= currentList.size) return
        binding.clUserInfo.visibility = View.VISIBLE
        binding.skeletonContainer.visibility = View.VISIBLE
        binding.tvRank.visibility = View.VISIBLE
        binding.vAgreeTip.visibility = View.VISIBLE
        if (animate) {
            val scaleAnimation =
                AnimationUtils.loadAnimation(this@DressContestActivity,
                    if (reverse) R.anim.contest_user_switch_reverse else R.anim.contest_user_switch)
            binding.skeletonContainer.startAnimation(scaleAnimation)
        }

        val user = currentList[currentIndex]
        binding.vAgreeTip.setData(user)

        loadSkeleton(user.gender, user.clothList, System.currentTimeMillis(), animate, reverse)

        // Score icons show only for an unrated contestant who is not the current user.
        binding.clScoreIcon.visibility =
            if (user.mineScore == 0 && !UserInfoManager.instance.isCurrentUser(user.uid)) View.VISIBLE else View.GONE
        binding.ivScoreTip.visibility =
            if (user.mineScore == 0 && !UserInfoManager.instance.isCurrentUser(user.uid)) View.VISIBLE else View.GONE
        binding.userNameView.setUserName(user.userInfo)
        binding.actionContent.setUserInfo(user.userInfo)
        binding.btnShare.visibility = if (user.mineScore > 0) View.VISIBLE else View.GONE
        // Saves the position for the tab so showUserListForType can resume here.
        indexByType[currentType] = currentIndex

        binding.tvUserScore.visibility = if (user.mineScore > 0) View.VISIBLE else View.GONE
        binding.tvUserScore.text = user.orderNum
        binding.tvMineScore.visibility = if (user.mineScore > 0) View.VISIBLE else View.GONE
        binding.tvMineScore.text = getString(R.string.contest_mine_score, user.mineScore)
        // Unrated contestants show a placeholder instead of their rank.
        binding.tvRank.text = if (user.mineScore > 0) user.getRankString() else getString(R.string.contest_unrated_rank)

        if (UserInfoManager.instance.isCurrentUser(user.uid)) {
            binding.clScoreIcon.visibility = View.GONE
            binding.ivScoreTip.visibility = View.GONE
            binding.btnShare.visibility = if (user.mineScore > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Renders recordList[recordIndex] on the "mine" tab, or the current entry when recordIndex is
     * below 0. animate picks the up or down enter animation, started 500 ms later; it does not
     * turn animation off.
     */
    @SuppressLint("SetTextI18n")
    private fun showRecordAt(animate: Boolean) {
        Handler().postDelayed({
            val start =
                AnimationUtils.loadAnimation(this@DressContestActivity,
                    if (animate) R.anim.contest_record_enter_up else R.anim.contest_record_enter_down)
            binding.skeletonContainer.startAnimation(start)
        }, 500)
        if (recordIndex < 0) {
            bindMineViewState()
        } else {
            binding.tvMineRank.visibility = View.GONE
            binding.btnJoin.visibility = View.GONE
            binding.btnBackTop.visibility = View.VISIBLE
            binding.clRecordInfo.visibility = View.VISIBLE
            binding.btnShare.visibility = View.GONE
            // recordIndex must be below recordList.size here; callers move it one step at a time.
            val record = recordList[recordIndex]
            binding.vAgreeTip.setContestId(record.contestUser.contestId)
            loadSkeleton(
                record.contestUser.gender,
                record.contestUser.clothList, System.currentTimeMillis(), false)
            binding.tvRecordContestName.text = getString(R.string.contest_record_prefix) + record.contestInfo.summary
            binding.tvRecordRank.text = record.contestUser.getRankString()

            if (record.contestUser.orderNum != "0") {
                binding.tvUserScore.visibility = View.VISIBLE
                binding.tvUserScore.text = record.contestUser.orderNum
                binding.tvMineScore.visibility = View.VISIBLE
                binding.tvMineScore.text =
                    getString(R.string.contest_mine_score, record.contestUser.mineScore)
            } else {
                binding.tvUserScore.visibility = View.GONE
                binding.tvMineScore.visibility = View.GONE
            }

            binding.vAgreeTip.visibility = View.VISIBLE
            binding.vAgreeTip.setData(record.contestUser)
        }
    }

    /**
     * Fetches the next page of the current tab by its search_id cursor and appends it to the tab
     * cache. refresh means the caller is past the last contestant: a page with new users moves
     * currentIndex on by one, and a finished tab only toasts. Without refresh, a finished tab
     * still refills currentList from the cache.
     */
    private fun loadContestUsers(refresh: Boolean, animate: Boolean) {
        if (isLoading) {
            return
        }

        val params = mutableMapOf<String, Any>()
        params["list_type"] = currentType
        params["channel_id"] = contestModel!!.contestInfo.id
        // A tab with no pagesMap entry gets its first page, requested without search_id.
        if (pagesMap.containsKey(currentType)) {
            if (pagesMap[currentType]!!.isFinish) {
                val list = userLists[currentType]!!
                // The toast says "empty" when the cache has no one and "no more" otherwise.
                ToastHelper.show(
                    getString(if (list.size == 0) R.string.contest_list_empty else R.string.contest_list_no_more)
                )
                if (!refresh) {
                    replaceCurrentList(list, animate)
                }
                return
            } else {
                params["search_id"] = pagesMap[currentType]!!.searchId
            }
        }

        // Captured so the reply is stored under the tab that asked, even after a switch.
        val type = currentType
        isLoading = true
        val call =
            ApiServiceProvider.getService(ChsApi::class.java).getContestDetailList(params)
        RxRequestKt.request(call, this, object : BaseResponseObserver<ContestUserListModel>() {
            override fun onRequestError(t: Throwable) {
                super.onRequestError(t)
                isLoading = false
            }
            override fun onSuccess(response: ContestUserListModel) {
                isLoading = false
                if (userLists.containsKey(type)) {
                    val list = userLists[type]!!
                    list.addAll(response.userList)
                    userLists[type] = list
                } else {
                    userLists[type] = response.userList
                }
                pagesMap[type] = response.pages
                // If the tab changed meanwhile, the new tab is shown again from its cache or
                // loaded. "mine" has its own view and is left alone.
                if (type != currentType) {
                    if (currentType != "mine") {
                        showUserListForType(currentType, animate)
                    }
                    return
                }
                val list = userLists[currentType]!!
                // Example: with 10 cached and index 9, a refresh page of 5 makes 15 entries; 9 <
                // 14, so index 10 shows the first new contestant.
                if (refresh && response.userList.size > 0) {
                    if (currentIndex < list.lastIndex) {
                        currentIndex += 1
                    }
                }
                if (list.size == 0) {
                    currentIndex = 0
                    ToastHelper.show(getString(R.string.contest_list_empty))
                }
                replaceCurrentList(list, animate)
            }
        })
    }

    /**
     * Replaces every entry with the same uid in the "all" and "friend" caches by user, and in
     * currentList when that cache is the current tab. A user arriving with mineScore 0 takes the
     * cached score, so an update does not clear a rating. refreshView updates the agree tip when
     * the shown contestant changed; break stops only the scan of that list.
     */
    private fun updateUserInLists(user: ContestUser, refreshView: Boolean) {
        for (type in arrayOf("all", "friend")) {
            if (userLists.containsKey(type)) {
                val list = userLists[type]!!
                for (i in 0 until list.size) {
                    if (list[i].userInfo.uid == user.userInfo.uid) {
                        if (user.mineScore == 0) {
                            user.mineScore = list[i].mineScore
                        }
                        list[i] = user

                        if (currentType == type) {
                            // The same index i works because currentList is a copy of
                            // userLists[currentType].
                            currentList[i] = user
                        }
                        if (refreshView && currentType == type && currentIndex == i) {
                            binding.vAgreeTip.setData(user)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the next page of the user's past contest entries and steps to the first new one. It
     * stops once minePages reports finished. An empty page leaves minePages and recordIndex
     * unchanged.
     */
    private fun loadMineRecords() {
        if (isLoading) {
            return
        }
        isLoading = true
        val params = mutableMapOf<String, Any>()
        if (minePages != null) {
            if (minePages!!.isFinish) {
                isLoading = false
                return
            } else {
                params["search_id"] = minePages!!.searchId
            }
        }
        val call =
            ApiServiceProvider.getService(ChsApi::class.java).getUserHistoryDetailList(params)
        RxRequestKt.request(call, this, object : BaseResponseObserver<JSONObject>() {
            override fun onRequestError(t: Throwable) {
                super.onRequestError(t)
                isLoading = false
            }
            override fun onSuccess(t: JSONObject) {
                isLoading = false
                val listModel =
                    JsonUtils.getInstance().fromJson(t.toString(), ContestRecordListModel::class.java)
                if (listModel.resultList.isEmpty()) {
                    return
                }
                recordList.addAll(listModel.resultList)
                minePages = listModel.pages
                // Example: with no records and recordIndex -1, a page of 5 gives size 5; the index
                // moves to 0 and the first record shows.
                if (recordIndex < recordList.size) {
                    recordIndex += 1
                    val scaleAnimation =
                        AnimationUtils.loadAnimation(this@DressContestActivity, R.anim.contest_record_up)
                    binding.skeletonContainer.startAnimation(scaleAnimation)
                    showRecordAt(true)
                }
            }
        })
    }

    /**
     * True until the Contest guide line is done.
     */
    fun isGuideShowing() = !UserGuideManager.isLineDone(GuideLine.LineTag.Contest)

    /**
     * Every touch goes to the detector before normal dispatch, so swipes are seen even over child
     * views. The detector's result is ignored, so children still get the events.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)

        return super.dispatchTouchEvent(ev)
    }

    /**
     * These callbacks do nothing; only flings act.
     */
    override fun onDown(e: MotionEvent) = false

    override fun onShowPress(e: MotionEvent) = Unit

    override fun onSingleTapUp(e: MotionEvent) = false

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float,
                          distanceY: Float) = false

    override fun onLongPress(e: MotionEvent) = Unit

    /**
     * Picks one case in order. A leftward move over 50 dp, mostly horizontal, with horizontal
     * speed above 1 dp in px shows the next contestant, or triggers a refresh load at the end. A
     * rightward move over 50 dp, mostly horizontal, starting more than 40 dp from the left edge
     * shows the previous one. Otherwise an upward move over 15 dp shows the next history record
     * and a downward one the previous. The vertical cases need the "mine" tab; the horizontal ones
     * need any other tab. Always returns false.
     */
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float,
                         velocityY: Float): Boolean {
        if (e1.x - e2.x > DensityUtils.dp2px(50) && abs(velocityX) > DensityUtils.dp2px(1) &&
            abs(e1.y - e2.y) < abs(e2.x - e1.x)) {
            if (currentType == "mine") {
                return false
            }
            if (currentIndex < currentList.size - 1) {
                currentIndex++
                showCurrentUser(true)
            } else {
                loadContestUsers(true, true)
            }
        } else if (e2.x - e1.x > DensityUtils.dp2px(50) && e1.x > DensityUtils.dp2px(40) &&
            abs(e1.y - e2.y) < abs(e2.x - e1.x)) {
            if (currentType == "mine") {
                return false
            }
            if (currentIndex > 0) {
                currentIndex--
                showCurrentUser(true, false)
            } else {
                ToastHelper.show(getString(R.string.contest_list_no_more))
            }
        } else if (e1.y - e2.y > DensityUtils.dp2px(15)) {
            if (currentType != "mine") {
                return false
            }
            showNextRecordInHistory()
        } else if (e2.y - e1.y > DensityUtils.dp2px(15)) {
            if (currentType != "mine") {
                return false
            }
            // At the current entry there is no earlier step to go back to.
            if (recordIndex < 0) {
                return false
            }
            // Going from 0 to -1 makes showRecordAt show the current entry again.
            recordIndex--
            val anim = AnimationUtils.loadAnimation(this@DressContestActivity, R.anim.contest_record_down)
            binding.skeletonContainer.startAnimation(anim)
            binding.btnHistory.visibility = View.VISIBLE
            showRecordAt(false)
        }

        return false
    }

    /**
     * Steps to the next cached history record, or loads more at the end of the cache. Needs
     * hasHistoryDetail. The history button hides on the last record once minePages is finished.
     */
    private fun showNextRecordInHistory() {
        if (!contestModel!!.hasHistoryDetail) {
            return
        }
        if (recordIndex < recordList.size - 1) {
            recordIndex++
            if (recordIndex == recordList.size - 1 && minePages!!.isFinish) {
                binding.btnHistory.visibility = View.GONE
            }
            val scaleAnimation =
                AnimationUtils.loadAnimation(this, R.anim.contest_record_up)
            binding.skeletonContainer.startAnimation(scaleAnimation)
            showRecordAt(true)
        } else {
            loadMineRecords()
        }
    }

    /**
     * On "mine" it shares the user's current entry; other tabs share the shown contestant.
     */
    private fun shareCurrentUser() {
        if (currentType == "mine") {
            ShareHelper.shareContest(this, contestModel!!.mineContest,
                contestModel!!.contestInfo.id)
        } else {
            val user = currentList[currentIndex]
            ShareHelper.shareContest(this, user, contestModel!!.contestInfo.id)
        }
    }

    /**
     * EventBus calls this on the main thread because of its method name; it merges the changed
     * contestant into the caches.
     */
    fun onEventMainThread(event: UpdateContestUserEvent) {
        updateUserInLists(event.contestUser, event.updateInterface)
    }

    /**
     * Draws the highlight for guide node type. Each case cuts a hollow area around one view and
     * starts from a 2 px box at the centre offset, as the ContestAll comment shows. Tapping the
     * ContestAll highlight completes it, opens "all" and tries ContestScore. ContestScore with
     * hidden score icons is completed at once and ContestReward is tried instead.
     */
    override fun onNodeChanged(type: GuideStep.StepType?) {
        type ?: return

        when (type) {
            GuideStep.StepType.ContestAll -> {
                binding.btnAll.apply {
                    // The highlight is 40 dp wider and 1.5 times taller than the button. initRect
                    // is a 2 px box at the centre offset. Example: width 200, 40 dp = 120 px gives
                    // hollowWidth = 320, offset 60, so x runs 59..61. Height 100 gives
                    // hollowHeight = 150, offset 25, so y runs 24..26.
                    val hollowWidth = measuredWidth + DensityUtils.dp2px(40)
                    val hollowHeight = (measuredHeight * 1.5).toInt()
                    val initRect = TutorialFactory.Padding(
                        (hollowWidth - measuredWidth) / 2 - 1,
                        (hollowWidth - measuredWidth) / 2 + 1,
                        (hollowHeight - measuredHeight) / 2 - 1,
                        (hollowHeight - measuredHeight) / 2 + 1
                    )
                    val animator = TutorialFactory.INSTANCE.createHighlight(
                        this,
                        type,
                        true,
                        1000,
                        0,
                        0,
                        0.5f,
                        hollowWidth,
                        hollowHeight,
                        initRect,
                        TutorialHighlightItem.HighlightShape.Rect
                    )
                    animator.setClickAction {
                        UserGuideManager.completeNode(type)
                        switchContestTab("all")
                        UserGuideManager.tryShowNode(GuideStep.StepType.ContestScore)
                    }.build().show(this@DressContestActivity)
                }
            }

            GuideStep.StepType.ContestAttend -> {
                // Needs contestDialog built by showContestTipDialog. post waits until the button
                // is measured.
                val button = contestDialog.confirmButton
                button.post {
                    button.apply {
                        // Example: a 200 × 100 px button with 60 dp = 180 px gives a hollow of 380
                        // × 180, offsets 90 and 40, so initRect runs 89..91 and 39..41.
                        val hollowWidth = measuredWidth + DensityUtils.dp2px(60)
                        val hollowHeight = (measuredHeight * 1.8).toInt()
                        val initRect = TutorialFactory.Padding(
                            (hollowWidth - measuredWidth) / 2 - 1,
                            (hollowWidth - measuredWidth) / 2 + 1,
                            (hollowHeight - measuredHeight) / 2 - 1,
                            (hollowHeight - measuredHeight) / 2 + 1
                        )
                        val animator = TutorialFactory.INSTANCE.createHighlight(
                            this,
                            type,
                            true,
                            1000,
                            0,
                            0,
                            0.8f,
                            hollowWidth,
                            hollowHeight,
                            initRect,
                            TutorialHighlightItem.HighlightShape.Rect
                        )
                        animator.build().show(contestDialog)
                    }
                }
            }

            GuideStep.StepType.ContestScore -> {
                binding.clScoreIcon.apply {
                    // Hidden icons mean the shown contestant cannot be rated, so this step is
                    // skipped.
                    if (this.visibility == View.GONE) {
                        UserGuideManager.completeNode(type)
                        UserGuideManager.tryShowNode(GuideStep.StepType.ContestReward)
                        return
                    }
                    val hollowWidth = measuredWidth + DensityUtils.dp2px(40)
                    val hollowHeight = (measuredHeight * 1.5).toInt()
                    val initRect = TutorialFactory.Padding(
                        (hollowWidth - measuredWidth) / 2 - 1,
                        (hollowWidth - measuredWidth) / 2 + 1,
                        (hollowHeight - measuredHeight) / 2 - 1,
                        (hollowHeight - measuredHeight) / 2 + 1
                    )
                    val animator = TutorialFactory.INSTANCE.createHighlight(
                        this,
                        type,
                        true,
                        1000,
                        0,
                        0,
                        0.5f,
                        hollowWidth,
                        hollowHeight,
                        initRect,
                        TutorialHighlightItem.HighlightShape.Rect
                    )
                    animator.setDismissible(true).build().show(this@DressContestActivity)
                }
            }

            GuideStep.StepType.ContestReward -> {
                binding.viewRateAward.apply {
                    val hollowWidth = measuredWidth + DensityUtils.dp2px(40)
                    // Example: height 100 gives hollowHeight 120 and offset 10, so y runs 9..11.
                    val hollowHeight = (measuredHeight * 1.2).toInt()
                    val initRect = TutorialFactory.Padding(
                        (hollowWidth - measuredWidth) / 2 - 1,
                        (hollowWidth - measuredWidth) / 2 + 1,
                        (hollowHeight - measuredHeight) / 2 - 1,
                        (hollowHeight - measuredHeight) / 2 + 1
                    )
                    TutorialFactory.INSTANCE.createHighlight(
                        this,
                        type,
                        true,
                        1000,
                        0,
                        0,
                        0.5f,
                        hollowWidth,
                        hollowHeight,
                        initRect,
                        TutorialHighlightItem.HighlightShape.Rect
                    ).build().show(this@DressContestActivity)
                }
            }

            else -> return
        }
    }

    /**
     * After the entry screen, a non-empty "contest_user" JSON extra becomes the user's entry.
     * isSelfIn is set, the "mine" tab is shown or rebound, and the contest red dot is hidden. A
     * missing or empty extra changes nothing.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == pkChestRequestCode) {
            data?.run {
                val dataStr = getStringExtra("contest_user")
                dataStr?.run {
                    if (this.isNotEmpty()) {
                        val contest =
                            JsonUtils.getInstance().fromJson(this, ContestUser::class.java)
                        if (contest != null) {
                            contestModel?.mineContest = contest
                            contestModel?.isSelfIn = true
                            if (currentType == "mine") {
                                bindMineViewState()
                            } else {
                                switchContestTab("mine")
                            }
                            binding.mineRedDot.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
