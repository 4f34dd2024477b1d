/*
 * Runs the login screen, which picks one of two layouts in onCreate: a saved-account panel when
 * AccountUtils holds stored accounts, or a default panel offering Facebook, Google and email
 * sign-in. Every login entry first checks the agreement tick held in btnProtocol's selected state
 * and shows a tip dialog instead when it is unticked. Local-account login re-sends the stored
 * email and password, Google login forwards the returned account to the server, and Facebook login
 * goes through the SDK callback, then an Rx chain of two Graph requests, and then the server.
 * Successful results go to LoginSaver, and onDestroy dismisses the dialogs and disposes of the
 * Facebook chain.
 */
package com.ralrelio.login.activity

import com.ralrelio.xiaodupi.R

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.event.AgreeAgreementEvent
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.login.model.NewLoginModel
import com.ralrelio.login.view.AgreementDialog
import com.ralrelio.zztcp.ZLog
import org.json.JSONObject
import unnamed.AccountAdapter
import unnamed.AccountUtils
import unnamed.AppExitHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.ChannelUtil
import unnamed.ClickInvoker
import unnamed.DefaultLoginBinding
import unnamed.DensityUtils
import unnamed.DeviceUtils
import io.reactivex.disposables.Disposable
import io.reactivex.ObservableEmitter
import de.greenrobot.event.EventBus
import unnamed.FacebookUser
import unnamed.HtmlTextHelper
import unnamed.ImageLoader
import unnamed.JsonUtils
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.LoginApi
import unnamed.LoginSaver
import io.reactivex.Observable
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import unnamed.PreferenceHelper
import unnamed.ApiServiceProvider
import unnamed.RetryWithDelay
import io.reactivex.schedulers.Schedulers
import unnamed.AndroidSchedulers
import io.reactivex.ObservableOnSubscribe
import unnamed.ToastHelper
import unnamed.ViewBindingActivity
import unnamed.ioToMain
import unnamed.request
import unnamed.showLoading
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Registered under this path with ARouter, so other modules can open the screen by path rather
 * than by class.
 */
@Route(path = "/moduleLogin/defaultLoginActivity")
class DefaultLoginActivity:ViewBindingActivity(), OnItemChildClickListener {
    private val logTag = "DefaultLoginActivity"
    /**
     * Inflated lazily on first use; createBinding hands this same instance to the base class, so
     * the views touched in onCreate are the ones shown.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DefaultLoginBinding.inflate(layoutInflater)
    }
    override fun createBinding(): DefaultLoginBinding {
        return binding
    }
    /**
     * Holds the saved accounts and the uid to highlight; this activity is set as its child-click
     * listener only on the saved-account path.
     */
    private var accountAdapter = AccountAdapter()
    /**
     * Created afresh on each Facebook login attempt and kept so onActivityResult can forward
     * results to it; it stays null until the first attempt.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Kept only between starting the Google sign-in intent and its result.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * The account that local login will use; set by bindUserInfo, either from
     * AccountUtils.currentUser at start or from a tapped list item.
     */
    var currentUser: UserInfo? = null

    //是否隐藏google登陆入口
    private var hideGoogleLogin = false
    //是否隐藏facebook登陆入口
    private var hideFacebookLogin = false

    //协议弹窗
    private var agreementTipDialog: CommonDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the agreement flag as true each time the screen is created, before any dialog is
        // shown.
        PreferenceHelper.writeValue("preferenceLoginAgreeAgreement", true)
        //过滤登陆方式
        applyLoginTypeFilter()


        //有账号就去登陆
        val accountList = AccountUtils.userInfoList
        // The saved-account panel is used only when the list is non-null and has at least one
        // entry; otherwise the default panel below is built.
        if(accountList != null && accountList.size > 0) {
            binding.clLocalAccount.visibility = View.VISIBLE
            binding.clDefaultLogin.visibility = View.INVISIBLE
            // This local shadows the currentUser field, but bindUserInfo still assigns the field,
            // so local login can work without a tap on the list.
            val currentUser = AccountUtils.currentUser
            //默认显示当前账号
            if(currentUser != null) {
                bindUserInfo(currentUser)
                accountAdapter.setSelectedUid(currentUser.uid)
            }
            //设置高度
            val params = binding.clAccountList.layoutParams as ConstraintLayout.LayoutParams
            // The list box grows with the number of accounts up to a cap, e.g. 2 accounts give
            // 2*45dp + 25dp = 115dp, while 4 or more accounts fix it at 175dp and the list
            // scrolls.
            params.height = if(accountList.size < 4) {
                accountList.size * DensityUtils.dpToPx(45f) + DensityUtils.dpToPx(25)
            } else {
                DensityUtils.dpToPx(175)
            }
            binding.clAccountList.layoutParams = params
            //初始化recyclerView
            binding.rvAccountList.adapter = accountAdapter
            binding.rvAccountList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
            //设置item间距
            binding.rvAccountList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Every row gets a 13dp top gap, the first row only 10dp, and the last row an
                // extra 13dp below; the last-row test uses the size of the list captured at
                // creation.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    outRect.top = DensityUtils.dpToPx(13)
                    if(position == 0) {
                        outRect.top = DensityUtils.dpToPx(10)
                    }
                    if(position == accountList.size - 1) {
                        outRect.bottom = DensityUtils.dpToPx(13)
                    }
                    outRect.left = 0
                }
            })
            accountAdapter.setNewData(accountList)

            //展示箭头按钮
            binding.btnMore.visibility = View.VISIBLE

            // Taps on item children arrive in onItemChildClick, which switches the shown account.
            accountAdapter.onItemChildClickListener = this@DefaultLoginActivity

            //展开折叠
            binding.btnMore.setOnClickListener {
                if(ClickInvoker.onClick(it)) return@setOnClickListener
                binding.btnMore.isSelected = !binding.btnMore.isSelected
                binding.clAccountList.visibility = if(binding.btnMore.isSelected) View.VISIBLE else View.GONE
                binding.btnOtherLogin.visibility = if(binding.btnMore.isSelected) View.GONE else View.VISIBLE
                binding.btnFacebook.visibility = if(!binding.btnMore.isSelected && !hideFacebookLogin) View.VISIBLE else View.GONE
                binding.btnGoogle.visibility = if(!binding.btnMore.isSelected && !hideGoogleLogin) View.VISIBLE else View.GONE
            }
            //单击空白处收起
            binding.clLocalAccount.setOnTouchListener { _, motionEvent ->
                if(motionEvent.action == MotionEvent.ACTION_DOWN) {
                    // Any touch-down on the panel background collapses the list and restores the
                    // buttons, using the same visibility rules as the toggle.
                    binding.btnMore.isSelected = false
                    binding.clAccountList.visibility = View.GONE
                    binding.btnOtherLogin.visibility = View.VISIBLE
                    binding.btnFacebook.visibility = if(!hideFacebookLogin) View.VISIBLE else View.GONE
                    binding.btnGoogle.visibility = if(!hideGoogleLogin) View.VISIBLE else View.GONE
                }
                // Returning false leaves the touch unconsumed, so the child views under it still
                // receive their clicks.
                false
            }
            //默认先隐藏列表
            binding.clAccountList.visibility = View.GONE
            //其他账号登陆-》跳转登陆页面
            binding.btnOtherLogin.setOnClickListener {
                if(ClickInvoker.onClick(it)) return@setOnClickListener
                // With the agreement unticked only the tip is shown and no navigation happens; the
                // same check guards every login entry.
                if (!binding.btnProtocol.isSelected) {
                    showAgreementTip()
                    return@setOnClickListener
                }
                startActivity(Intent(this@DefaultLoginActivity, EmailPasswordLoginActivity::class.java))
            }
            //登陆
            binding.btnLocalLogin.setOnClickListener {
                if(ClickInvoker.onClick(it)) return@setOnClickListener
                loginWithLocalAccount()
            }
            //facebook
            binding.btnFacebook.setOnClickListener {
                if(ClickInvoker.onClick(it)) return@setOnClickListener
                loginWithFacebook()
            }
            //google
            binding.btnGoogle.setOnClickListener {
                if(ClickInvoker.onClick(it)) return@setOnClickListener
                startGoogleSignIn()
            }
        } else {
            // INVISIBLE rather than GONE keeps the hidden panel's space in the layout.
            binding.clLocalAccount.visibility = View.INVISIBLE
            binding.clDefaultLogin.visibility = View.VISIBLE
            //facebook登陆
            binding.btnFacebookLogin.setOnClickListener {
                if(ClickInvoker.onClick(it)) return@setOnClickListener
                loginWithFacebook()
            }
            //google登陆
            binding.btnGoogleLogin.setOnClickListener {
                if(ClickInvoker.onClick(it)) return@setOnClickListener
                startGoogleSignIn()
            }
            //邮箱登陆
            binding.btnEmailLogin.setOnClickListener {
                if(ClickInvoker.onClick(it)) return@setOnClickListener
                // The email entry on the default panel leads to EmailVerificationActivity, while
                // the saved-account panel's other-login button leads to
                // EmailPasswordLoginActivity.
                if (!binding.btnProtocol.isSelected) {
                    showAgreementTip()
                    return@setOnClickListener
                }
                startActivity(Intent(this, EmailVerificationActivity::class.java))
            }
        }

        //是否同意账号协议
        val hasTickAgreement = PreferenceHelper.readValue("PreferenceHasTickAgreement", !ChannelUtil.isCheeseFlavor())
        // The tick starts from the stored preference, which defaults to ticked unless ChannelUtil
        // reports the cheese flavor; a tap on btnAgreementCheck flips only the view state.
        binding.btnProtocol.isSelected = hasTickAgreement
        binding.btnAgreementCheck.setOnClickListener {
            if(ClickInvoker.onClick(it)) return@setOnClickListener
            binding.btnProtocol.isSelected = !binding.btnProtocol.isSelected
        }
        //用户协议
        binding.tvAgreement.text = HtmlTextHelper.setHtmlText(this, binding.tvAgreement, getString(R.string.agreement_privacy))
        // Opens the agreement dialog in mode 1, which gets no decline action, so closing it does
        // not exit the app.
        binding.tvAgreement.setOnClickListener {
            if(ClickInvoker.onClick(it)) return@setOnClickListener
            showAgreementDialog(1)
        }

    }

    /**
     * 打开账号item的回调，需要填充对应账号个人信息
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When ClickInvoker.tryBrvahItemClick reports true, the tap is dropped before any state
        // changes.
        if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) {
            return
        }
        // Fills the header with the chosen account and makes it the target of the local login
        // button.
        val userInfo = accountAdapter.getItem(position)
        bindUserInfo(userInfo)
        accountAdapter.setSelectedUid(userInfo.getUid())
        // Redraws every row, so the highlight moves from the old uid to the new one.
        accountAdapter.notifyDataSetChanged()
        binding.clAccountList.visibility = View.GONE
        binding.btnMore.isSelected = false
        binding.btnOtherLogin.visibility = View.VISIBLE
        binding.btnFacebook.visibility = if(!hideFacebookLogin) View.VISIBLE else View.GONE
        binding.btnGoogle.visibility = if(!hideGoogleLogin) View.VISIBLE else View.GONE
    }


    /**
     * Confirming stores the agreement flag, records it through DeviceUtils, posts
     * AgreeAgreementEvent on EventBus and then runs the optional follow-up action.
     */
    private fun showAgreementDialog(mode: Int, confirmAction: Runnable? = null) {
        val dialog = AgreementDialog(this)
        val context = this
        dialog.setMode(mode)
        dialog.setConfirmCallback {
            PreferenceHelper.writeValue("preferenceLoginAgreeAgreement", true)
            DeviceUtils.recordAgreement(context)
            EventBus.getDefault().post(AgreeAgreementEvent())
            confirmAction?.run()
        }
        // Only mode 0 gets a cancel callback, and that callback exits the whole app through
        // AgreementDeclineAction.
        if (mode == 0) {
            dialog.setCancelCallback(AgreementDeclineAction)
        }
        dialog.show()
    }

    /**
     * google账号登录
     */
    private fun startGoogleSignIn() {
        if (!binding.btnProtocol.isSelected) {
            showAgreementTip()
            return
        }
        // The sign-in requests email, profile and an ID token for the given client ID;
        // loginWithGoogleAccount later sends that token to the server.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestProfile()
                .build()
        // A new client is built on each tap; its intent result comes back in onActivityResult
        // under RC_SIGN_IN.
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        val signInIntent = googleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    companion object {
        /**
         * Request code that marks the Google sign-in result in onActivityResult.
         */
        const val RC_SIGN_IN = 1001
    }

    /**
     * 展示协议弹窗
     */
    private fun showAgreementTip() {
        // Built once and reused, so repeated taps show the same dialog instead of stacking new
        // ones.
        if (agreementTipDialog == null) {
            agreementTipDialog = CommonDialog.Builder(this)
                    .setStyle(2)
                    .content(2, getString(R.string.agreement_tip), null)
                    .build()
        }
        agreementTipDialog?.show()
    }

    /**
     * 用户信息
     */
    private fun bindUserInfo(userInfo: UserInfo) {
        // The placeholder avatar shows while the image loads.
        ImageLoader.with(this).load(userInfo.avatarUrl).placeholder(R.drawable.default_avatar).into(binding.ivAvatar)
        binding.tvName.text = userInfo.nickName
        // Assigning the field here is what arms loginWithLocalAccount; without it the login button
        // only shows a no-account toast.
        currentUser = userInfo
    }

    /**
     * facebook/google登录回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Facebook results are forwarded first, but only after a Facebook login has created the
        // callback manager.
        if(callbackManager != null) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
        // Google results are matched by request code; an ApiException from getResult is logged and
        // shown as a toast, using its message or else its status code.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                loginWithGoogleAccount(account!!)
            } catch (e: ApiException) {
                e.printStackTrace()
                ZLog.logI(logTag, "google login failed, code:" + e.statusCode)
                ToastHelper.showToast(e.message ?: e.statusCode.toString())
            }
        }
        // The base class gets the result last, after both SDKs have handled it.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 获取需要隐藏的登陆方式
     */
    private fun applyLoginTypeFilter() {
        // The preference holds a JSON array of login types to hide, e.g. ["facebook","google"]
        // hides both pairs of buttons and ivLine as well; an empty value leaves every entry
        // visible.
        val hideLoginTypesJson = PreferenceHelper.readValue("disableLoginType", "")
        Logger.d("test_login", "hide type2:" + hideLoginTypesJson)

        if (hideLoginTypesJson.isNullOrEmpty().not()) {
            // A null parse result leaves both flags false, so nothing is hidden.
            val types = JsonUtils.getInstance().fromJson(hideLoginTypesJson, ArrayList::class.java)
            hideFacebookLogin = if (types != null) types.contains("facebook") else false
            hideGoogleLogin = if (types != null) types.contains("google") else false
            if (hideFacebookLogin) {
                binding.btnFacebook.visibility = View.GONE
                binding.btnFacebookLogin.visibility = View.GONE
            }
            if (hideGoogleLogin) {
                binding.btnGoogle.visibility = View.GONE
                binding.btnGoogleLogin.visibility = View.GONE
            }
            // ivLine is hidden only when both social entries are hidden.
            if (hideGoogleLogin && hideFacebookLogin) {
                binding.ivLine.visibility = View.GONE
            }
        }
    }

    /**
     * Logs in again with the stored credentials of currentUser, after the agreement and account
     * checks.
     */
    private fun loginWithLocalAccount() {
        if (!binding.btnProtocol.isSelected) {
            showAgreementTip()
            return
        }
        if(currentUser == null) {
            ToastHelper.showToast(getString(R.string.login_no_account))
            return
        }
        // The email comes from the UserInfo and the password from AccountUtils, keyed by the
        // account's uid.
        val email = currentUser!!.email!!
        val password = AccountUtils.getPassword(currentUser!!.getUid())
        // The server receives the root state as the string "1" or "0".
        val isRoot = if (DeviceUtils.isRooted()) "1" else "0"
        val loginApi = ApiServiceProvider.getService(LoginApi::class.java)
        // The request runs on IO with results on the main thread, and shows a loading indicator
        // through showLoading while it runs.
        val request = loginApi.emailLogin(email, password, isRoot).ioToMain().showLoading(this, true)
        request.subscribe(object: BaseResponseObserver<NewLoginModel>(this.lifecycle, true) {
            override fun onSuccess(data: NewLoginModel) {
                // On success the login data is saved and this account becomes the default in
                // AccountUtils; otherwise NewLoginModel handles the failure, given the email and
                // password it was sent.
                if(data.isLoginSuccess()){
                    LoginSaver.INSTANCE.saveLoginData(applicationContext, data)
                    AccountUtils.setDefaultUser(currentUser!!)
                } else {
                    data.handleLoginFailed(this@DefaultLoginActivity, email, password, !ChannelUtil.isCheeseFlavor())
                }
            }
        })
    }

    /**
     * facebook登录
     */
    private fun loginWithFacebook() {
        if (!binding.btnProtocol.isSelected) {
            showAgreementTip()
            return
        }
        // A new manager is created on each tap, and the callback below is registered against it,
        // so onActivityResult must forward to this latest instance.
        callbackManager = CallbackManager.Factory.create()
        // Only success moves on, to fetchFacebookUserInfo; cancel and error are only logged.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                ZLog.logI(logTag, "facebook login success")
                fetchFacebookUserInfo()
            }

            override fun onCancel() {
                ZLog.logI(logTag, "facebook login cancel")
            }

            override fun onError(error: FacebookException) {
                ZLog.logI(logTag, "facebook login error:" + error.message)
            }
        })
        // Asks for public_profile and email, which the Graph request for id, name and picture
        // relies on.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    /**
     * Used as the decline action of mode-0 agreement dialogs; running it exits the app through
     * AppExitHelper.
     */
    private object AgreementDeclineAction : Runnable {
        override fun run() {
            AppExitHelper.INSTANCE.exitApp()
        }
    }

    /**
     * 获取facebook用户信息
     */
    private fun createFacebookUserInfoObservable(): Observable<FacebookUser> {
        // Each subscription, including every retry, calls subscribe on the same emitter object, so
        // the tries counter carries over between attempts.
        return Observable.create(FacebookUserInfoEmitter(this))
    }

    /**
     * Created on the first Facebook fetch and shown again on later ones; it is dismissed on
     * success, on any error, and in onDestroy.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Holds the Facebook user-info chain so onDestroy can dispose of it.
     */
    private var disposable: Disposable? = null

    /**
     * 拉取facebook用户信息
     */
    private fun fetchFacebookUserInfo() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this, "", "", true, true)
        } else {
            loadingDialog!!.show()
        }

        // retryWhen with RetryWithDelay(3, 100) resubscribes when the Graph step fails; the Graph
        // work runs on IO and the result is handled on the main thread.
        disposable = createFacebookUserInfoObservable()
                .retryWhen(RetryWithDelay(3, 100))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ facebookUser: FacebookUser ->
                    ZLog.logI(logTag, "facebook login success id:" + facebookUser.id + ", name:" + facebookUser.name + ", avatar:" + facebookUser.avatar)
                    // Missing Facebook fields are sent to the server as empty strings.
                    val id:String = facebookUser.id ?: ""
                    val name: String = facebookUser.name ?: ""
                    val avatar: String = facebookUser.avatar ?: ""
                    val loginApi = ApiServiceProvider.getService(LoginApi::class.java)
                    // The loading dialog is dismissed on both the success and the error paths of
                    // the server call, and login data is saved only on success.
                    loginApi.facebookLogin(id,name,avatar).request(object :BaseResponseObserver<NewLoginModel>(lifecycle,true){
                        override fun onSuccess(data: NewLoginModel) {
                            loadingDialog?.dismiss()
                            LoginSaver.INSTANCE.saveLoginData(applicationContext, data)
                        }
                        override fun onErrorHandled(e: Throwable) {
                            loadingDialog?.dismiss()
                            super.onErrorHandled(e)
                        }
                    })
                }) { throwable: Throwable ->
                    ToastHelper.showToast(getString(R.string.facebook_user_info_failed))
                    loadingDialog?.dismiss()
                    ZLog.logI(logTag, "facebook get user info failed:" + throwable.message)
                }
    }

    /**
     * Bridges the callback-based Graph API into an Observable; it starts the "me" request, whose
     * callback goes on to emit the user.
     */
    private class FacebookUserInfoEmitter : ObservableOnSubscribe<FacebookUser> {
        val activity: DefaultLoginActivity
        // 获取用户信息失败的次数，重试时累加
        var tries = 0

        constructor(activity: DefaultLoginActivity) {
            this.activity = activity
        }

        /**
         * Uses the access token left by the successful Facebook login; the emitter passes through
         * FacebookGraphCallback to FacebookAvatarCallback, which calls onNext and onComplete.
         */
        override fun subscribe(emitter: ObservableEmitter<FacebookUser>) {
            val request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), FacebookGraphCallback(this, emitter))
            val bundle = Bundle()
            // Asks for only id, name and picture, the three values FacebookUser is built from.
            bundle.putString("fields", "id,name,picture")
            request.parameters = bundle
            request.executeAsync()
        }
    }

    /**
     * Handles the "me" response, reading the id, the name and the small picture URL, and then
     * starts a second request for a larger avatar.
     */
    private class FacebookGraphCallback : GraphRequest.GraphJSONObjectCallback {
        val outer: FacebookUserInfoEmitter
        val emitter: ObservableEmitter<FacebookUser>

        constructor(outer: FacebookUserInfoEmitter, emitter: ObservableEmitter<FacebookUser>) {
            this.outer = outer
            this.emitter = emitter
        }

        /**
         * A null JSON object is treated as a failure and goes to onError, which lets retryWhen try
         * again.
         */
        override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
            if (obj != null) {
                val id = obj.optString("id")
                val name = obj.optString("name")
                val picture = obj.optJSONObject("picture")
                val pictureData = picture?.optJSONObject("data")
                // Stays null when the response has no picture.data object, and serves as the
                // fallback avatar if the second request fails.
                var avatarUrl: String? = null
                if (picture != null && pictureData != null) {
                    avatarUrl = pictureData.optString("url")
                }
                ZLog.logI(outer.activity.logTag, "facebook login success: $obj")

                //查询用户的头像
                val bundle = Bundle()
                // Asks for a 300x300 picture; with redirect set to false Graph returns JSON
                // holding data.url instead of the image bytes.
                bundle.putString("height", "300")
                bundle.putString("width", "300")
                bundle.putString("type", "normal")
                bundle.putBoolean("redirect", false)
                val urlTemp = "/$id/picture"
                val requestTemp = GraphRequest(
                        AccessToken.getCurrentAccessToken(),
                        urlTemp, bundle, HttpMethod.GET,
                        FacebookAvatarCallback(this, id, name, avatarUrl)
                )
                requestTemp.executeAsync()
            } else {
                // Counts failed attempts across retries; the count is logged and put in the error
                // message.
                outer.tries++
                ZLog.logI(outer.activity.logTag, "facebook login success get user info failed, try time:" + outer.tries)
                emitter.onError(Throwable("facebook login success get user info failed, try time:" + outer.tries))
            }
        }
    }

    /**
     * Handles the larger-avatar response and always ends the Observable with a single user
     * followed by completion.
     */
    private class FacebookAvatarCallback : GraphRequest.Callback {
        private val graph: FacebookGraphCallback
        private val id: String
        private val name: String
        private val avatarUrl: String?

        constructor(graph: FacebookGraphCallback, id: String, name: String, avatarUrl: String?) {
            this.graph = graph
            this.id = id
            this.name = name
            this.avatarUrl = avatarUrl
        }

        /**
         * A failed or empty avatar request does not fail the chain; the user is still emitted with
         * the earlier URL or an empty string.
         */
        override fun onCompleted(response: GraphResponse) {
            val error = response.error
            val facebookUser: FacebookUser
            if (error != null) {
                ZLog.logI(graph.outer.activity.logTag, "facebook login success get avatar failed, error:${error.errorMessage}")
                facebookUser = FacebookUser(id, name, avatarUrl ?: "")
            } else {
                if (response.jsonObject == null) {
                    ZLog.logI(graph.outer.activity.logTag, "facebook login success get avatar failed, jsonObject is null")
                    facebookUser = FacebookUser(id, name, avatarUrl ?: "")
                } else {
                    val jsonObject = response.jsonObject
                    val data = jsonObject?.optJSONObject("data")
                    val facebookAvatarUrl = data?.getString("url")
                    ZLog.logI(graph.outer.activity.logTag, "facebook login success get avatar success:$facebookAvatarUrl")
                    Logger.d(graph.outer.activity.logTag, "facebook login success get avatar success:$facebookAvatarUrl")
                    // Precedence is the 300px URL, then the small picture URL, then an empty
                    // string; getString throws if data has no url key.
                    facebookUser = FacebookUser(id, name, facebookAvatarUrl ?: avatarUrl ?: "")
                }
            }
            // This onNext feeds the subscriber in fetchFacebookUserInfo, which posts the user to
            // the server login.
            graph.emitter.onNext(facebookUser)
            graph.emitter.onComplete()
        }
    }

    /**
     * Cleans up after super.onDestroy: it dismisses the loading dialog, cancels any Facebook fetch
     * still running, and closes the tip dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        // Disposing stops an unfinished Graph chain from delivering to this destroyed activity.
        disposable?.dispose()
        agreementTipDialog?.dismiss()
    }

    /**
     * Sends the Google account to the server as an insertion-ordered map, with any null fields
     * left in as null values.
     */
    private fun loginWithGoogleAccount(account: GoogleSignInAccount) {
        val map = LinkedHashMap<String, Any?>()
        map["id"] = account.id
        map["idToken"] = account.idToken
        map["nickname"] = account.displayName
        // The photo URL is put in as the Uri object, not converted to a string here.
        map["avatar"] = account.photoUrl
        val loginApi = ApiServiceProvider.getService(LoginApi::class.java)
        // The request is tied to this activity, and its observer is given the activity lifecycle.
        loginApi.googleLogin(map).request(this,object :BaseResponseObserver<NewLoginModel>(lifecycle, true){
            override fun onSuccess(data: NewLoginModel) {
                // Only a successful result is saved; a failed one goes to handleLoginFailed with
                // empty email and password, since there are no credentials to retry with.
                if(data.isLoginSuccess()) {
                    LoginSaver.INSTANCE.saveLoginData(applicationContext, data)
                } else {
                    data.handleLoginFailed(this@DefaultLoginActivity, "", "", !ChannelUtil.isCheeseFlavor())
                }
            }

        })
    }

}
