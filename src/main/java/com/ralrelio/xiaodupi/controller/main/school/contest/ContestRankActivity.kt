/*
 * Shows a contest ranking. It fetches the contest and its user list for the routed channel id,
 * fills the list and header, and previews the selected user on a skeleton view. onCreate starts
 * the load after ARouter injects channelId. The first user is selected on success, and taps select
 * other users. bindSelectedUser records the selection and a timestamp, reloads the skeleton only
 * when gender changes, and applies clothes asynchronously, dropping results from older selections.
 */
package com.ralrelio.xiaodupi.controller.main.school.contest

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.badlogic.gdx.Files
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.cosPlay.ContestInfo
import com.ralrelio.xiaodupi.model.cosPlay.ContestUser
import com.ralrelio.xiaodupi.model.cosPlay.ContestUserListModel
import org.json.JSONObject
import unnamed.ActivityContestRankBinding
import unnamed.ApiServiceProvider
import unnamed.AppBaseActivity
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.ClothUtil
import unnamed.FileHandle
import unnamed.ContestUserAdapter
import unnamed.JsonUtils
import unnamed.ProfileNavigator
import unnamed.RxRequestKt
import unnamed.SkeletonModel
import unnamed.SkeletonHelper
import unnamed.UserInfoManager

@Route(path = "/chs/DressContestRankActivity")
class ContestRankActivity : AppBaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityContestRankBinding.inflate(layoutInflater) }
    private val adapter = ContestUserAdapter()
    private var skeletonView = SkeletonHelper()

    override fun isFullScreen(): Boolean = true

    private val userList = arrayListOf<ContestUser>()
    private var contestInfo: ContestInfo? = null

    /**
     * ARouter.inject fills this from the "channel_id" extra. If the extra is absent it stays empty
     * and is still sent to getContestRank.
     */
    @JvmField
    @Autowired(name = "channel_id")
    var channelId: String = ""
    private var selectedUser: ContestUser? = null
    /**
     * Starts at -1, so the first selection loads a skeleton unless its gender is also -1. Later
     * selections reload only when the gender differs.
     */
    private var gender: Int = -1
    /**
     * Time of the latest selection. Clothing callbacks carrying an older value are ignored.
     */
    private var timestamp = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // Must run before loadContestInfo so that channelId holds the routed value.
        ARouter.getInstance().inject(this)
        setupViews()

        // Attached before the request is sent, so the view is ready when the first success calls
        // bindSelectedUser.
        skeletonView.attach(this, binding.skeletonContainer)

        loadContestInfo()
    }

    private fun loadContestInfo() {
        RxRequestKt.request(ApiServiceProvider.getService(ChsApi::class.java).getContestRank(channelId), this, object : BaseResponseObserver<JSONObject>() {
            override fun onSuccess(data: JSONObject) {
                contestInfo = JsonUtils.getGson().fromJson(data.optJSONObject("contest_info").toString(), ContestInfo::class.java)
                val listModel = JsonUtils.getGson().fromJson(data.toString(), ContestUserListModel::class.java)
                // The adapter receives this same list instance.
                userList.addAll(listModel.userList)
                adapter.setNewData(userList)

                refreshContestHeader()

                // With three users, user 0 is bound and highlighted. With none, no user is bound.
                if (userList.isNotEmpty()) {
                    bindSelectedUser(userList[0], System.currentTimeMillis())
                    adapter.setSelectedPosition(0)
                }
            }
        })
    }

    private fun setupViews() {
        applyStatusBarMargin(arrayListOf<View>(binding.btnBack))
        binding.btnBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
                onBackClick() }

        binding.rvUserList.apply {
            adapter = this@ContestRankActivity.adapter
            layoutManager = LinearLayoutManager(this@ContestRankActivity, LinearLayoutManager.VERTICAL, false)
        }
        binding.rvUserList.addItemDecoration(ItemSpacingDecoration())

        adapter.setOnItemClickListener { adapter, view, position ->
            if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) return@setOnItemClickListener
            // Tapping the row that is already highlighted does nothing, so the skeleton is not
            // reloaded.
            if (position == this@ContestRankActivity.adapter.getSelectedPosition()) return@setOnItemClickListener
            val item = adapter.getItem(position) as ContestUser
            this@ContestRankActivity.adapter.setSelectedPosition(position)
            // The fresh timestamp marks this selection as the newest, so clothes from earlier taps
            // that are still loading get dropped.
            bindSelectedUser(item, System.currentTimeMillis())
        }


        binding.vAgreeTip.needPostEvent = true

        binding.btnHomepage.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            ProfileNavigator.openProfile(this, selectedUser!!.uid) }
    }

    private fun refreshContestHeader() {
        val contestInfo = contestInfo ?: return
        // The localized prefix and the summary are joined with no separator.
        binding.tvContestTitle.text = getString(R.string.z4) + contestInfo.summary
        binding.tvTime.text = contestInfo.getContestTime()

        // vAgreeTip gets the contest id here and the user in bindSelectedUser.
        binding.vAgreeTip.contestId = contestInfo.id
    }

    private fun bindSelectedUser(user: ContestUser, timestamp: Long) {
        this.timestamp = timestamp
        selectedUser = user

        val isCurrentUser = UserInfoManager.instance.isCurrentUser(selectedUser!!.uid)
        // The tip and the homepage button are both hidden when the selected user is the current
        // user.
        binding.vAgreeTip.visibility = if (!isCurrentUser) View.VISIBLE else View.GONE
        binding.vAgreeTip.setData(selectedUser!!)
        binding.btnHomepage.visibility = if (!isCurrentUser) View.VISIBLE else View.GONE

        if (gender != user.gender) {
            gender = user.gender
            // Gender 1 picks the boy assets and any other value picks the girl ones. For example,
            // gender 2 loads skeleton/chs/girl/nv.atlas, .png and .skel.
            val path = if (user.gender == 1) "boy/nan" else "girl/nv"
            skeletonView.load(
                SkeletonModel("小妹妹",
                    FileHandle("skeleton/chs/$path.atlas", Files.FileType.Internal),
                    FileHandle("skeleton/chs/$path.png", Files.FileType.Internal),
                    FileHandle("skeleton/chs/$path.skel", Files.FileType.Internal),
                    SkeletonModel.Mode.BINARY)
            )
        }

        // Runs on every selection, even when the skeleton was not reloaded.
        skeletonView.play()
        // The lambda compares the captured parameter timestamp with the field, which later
        // selections overwrite. For example, after taps at 1000 and then 2000, a callback from the
        // 1000 call returns early.
        ClothUtil.loadSkeletonClothes(lifecycleScope, user.clothList) { clothes, removedIds, equippedIds, needUpdate ->
            // Ignore results that belong to an earlier selection
            if (timestamp < this.timestamp) return@loadSkeletonClothes
            // When nothing changed, the current outfit is left as it is.
            if (clothes.isEmpty() && removedIds.isEmpty() && equippedIds.isEmpty() && !needUpdate) return@loadSkeletonClothes
            // Removed items are taken off first, then the new clothes are worn with the equipped
            // ids.
            skeletonView.removeClothes(removedIds.toList())
            skeletonView.wearClothes(clothes, equippedIds.toList())
        }
    }
}
