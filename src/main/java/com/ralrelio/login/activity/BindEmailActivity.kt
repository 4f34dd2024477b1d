/*
 * Runs a screen that either binds a new email to the account or, when one is already bound, first
 * checks a code sent to that email before switching to binding a new one. A start panel leads to a
 * form whose send button requests a code through LoginApi and starts a per-second countdown. A
 * text watcher on the code field submits automatically once the typed code reaches the length the
 * server reported. The fields sendEnabled, counting, countDownActive and lastSentEmail are shared
 * between the send request, the countdown observer and the email watcher. This lets the countdown
 * keep running unseen while the user edits the address and reappear when the same address returns.
 */
package com.ralrelio.login.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.login.R
import com.ralrelio.login.model.SendCaptchaModel
import java.util.concurrent.TimeUnit
import unnamed.BaseBindingActivity
import unnamed.BindEmailBinding
import unnamed.ClickInvoker
import unnamed.EmailBoundEvent
import unnamed.LoginApi
import unnamed.ApiServiceProvider
import unnamed.RxRequestKt
import unnamed.ToastHelper
import unnamed.UserInfoManager
import io.reactivex.Observable
import io.reactivex.Observer
import de.greenrobot.event.EventBus
import unnamed.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Reachable through the router path below; the layout is inflated lazily and exposed to the base
 * class through mBinding.
 */
@Route(path = "/login/BindEmail")
class BindEmailActivity : BaseBindingActivity() {
    
    override val mBinding get() = binding

    /**
     * Inflated on first access with no locking, so it must be read only from the main thread, as
     * all the callbacks here are.
     */
    val binding: BindEmailBinding by lazy(LazyThreadSafetyMode.NONE) {
        BindEmailBinding.inflate(layoutInflater)
    }

    /**
     * Bound email read in onCreate; empty or null means unbound, and resetBindPage clears it to
     * move into binding mode.
     */
    private var userEmail: String? = ""
    private var originalEmail: String? = ""
    /**
     * Gates the send button: cleared while a request is in flight or a countdown is shown, and set
     * again on request error or by resetSendState.
     */
    private var sendEnabled = true
    /**
     * Zero until a send succeeds, which keeps the code watcher from submitting before any code has
     * been requested.
     */
    private var captchaLength = 0
    private var countDownDisposable: Disposable? = null

    /**
     * Address the last code went to; compared against the email field to decide whether the
     * running countdown belongs to what is typed.
     */
    private var lastSentEmail: String? = null
    //倒计时文字是否继续更新
    private var countDownActive = true
    /**
     * True while the countdown text is tied to the current address; onNext only draws while it
     * holds.
     */
    private var counting = false

    /**
     * An empty address returns without a request. On success the local user info is updated and an
     * EmailBoundEvent is posted before the screen closes.
     */
    private fun submitBinding(email: String, captcha: String) {
        if (TextUtils.isEmpty(email)) {
            return
        }
        RxRequestKt.request(
            ApiServiceProvider.getService(LoginApi::class.java).bindEmail(email, captcha),
            object : BaseResponseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    UserInfoManager.instance.setEmail(email)
                    EventBus.getDefault().post(EmailBoundEvent())
                    ToastHelper.show(getString(R.string.f))
                    finish()
                }
            }
        )
    }

    /**
     * Reads userEmail, not the field text, so it flips to false after resetBindPage even though
     * the account itself is unchanged.
     */
    private val isEmailBound: Boolean get() = !TextUtils.isEmpty(userEmail)

    /**
     * Reads the address at call time and keeps it in the closure, so lastSentEmail records what
     * was actually sent even if the field changes before the reply.
     */
    private fun sendCaptcha() {
        val email = binding.etEmailNumber.text?.toString() ?: ""
        sendEnabled = false
        RxRequestKt.request(
            ApiServiceProvider.getService(LoginApi::class.java).sendEmailCaptcha(email, "bind_email"),
            object : BaseResponseObserver<SendCaptchaModel>() {
                override fun onRequestError(e: Throwable) {
                    super.onRequestError(e)
                    sendEnabled = true
                }

                override fun onSuccess(data: SendCaptchaModel) {
                    lastSentEmail = email
                    captchaLength = data.captchaLen
                    // A code in the reply is shown directly in tvVerifyCode.
                    if (!TextUtils.isEmpty(data.captcha)) {
                        binding.tvVerifyCode.text = data.captcha
                    }
                    val countDownTime = data.leftTime
                    binding.tvSendTip.visibility = View.VISIBLE
                    binding.tvSendTip.text = getString(R.string.t)
                    startCountDown(countDownTime)
                    binding.etVerificationCode.requestFocus()
                }
            }
        )
    }

    private fun addTextWatchers() {
        binding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Submission fires as soon as the code reaches the length the server reported,
                // and not before a send has succeeded (captchaLength is 0 until then).
                if (captchaLength > 0 && binding.etVerificationCode.text.length == captchaLength) {
                    // Once this is cleared, any later edit of the address while counting is
                    // treated as a different address.
                    lastSentEmail = null
                    // Bound mode checks the code against the old address; unbound mode binds the
                    // typed address with the code.
                    if (isEmailBound) {
                        verifyCaptcha()
                    } else {
                        val email = binding.etEmailNumber.text.toString()
                        val code = binding.etVerificationCode.text.toString()
                        submitBinding(email, code)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        binding.etEmailNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Returning to the address that was sent while the countdown still runs resumes
                // its display and blocks sending again.
                if (binding.etEmailNumber.text.toString() == lastSentEmail && countDownActive && !counting) {
                    counting = true
                    sendEnabled = false
                } else if (binding.etEmailNumber.text.toString() != lastSentEmail && counting) {
                    // Another email may be sent a code at once; the countdown goes on unshown.
                    resetSendState(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun initViews() {
        fitStatusBarViews(listOf(binding.tvTitle, binding.btnBack))
        binding.run {
            btnBack.setOnClickListener {
                // When ClickInvoker.onClick returns true the click is dropped.
                if (ClickInvoker.onClick(it)) return@setOnClickListener
                finishPage()
            }
            // The button's selected state mirrors whether an email is bound.
            btnVerify.isSelected = isEmailBound
            if (isEmailBound) {
                tvEmailNumber.text = userEmail
                tvEmailNumber.setTextColor(Color.parseColor("#362A66"))
                tvTip.visibility = View.VISIBLE
                btnVerify.textView.text = getString(R.string.w)
                originalEmail = UserInfoManager.instance.getPhone()
            } else {
                tvEmailNumber.text = getString(R.string.G)
                tvEmailNumber.setTextColor(Color.parseColor("#9B95B3"))
                tvTip.visibility = View.GONE
                btnVerify.textView.text = getString(R.string.d)
            }
            addTextWatchers()

            // Swaps the start panel for the form and picks locked or bind mode from isEmailBound
            // at the time of the click.
            btnVerify.setOnClickListener {
                if (ClickInvoker.onClick(it)) return@setOnClickListener
                clStart.visibility = View.GONE
                clBindEmail.visibility = View.VISIBLE
                if (isEmailBound) {
                    showEmailLockedPage()
                } else {
                    resetBindPage()
                }
            }

            btnSendMessage.setOnClickListener {
                if (ClickInvoker.onClick(it)) return@setOnClickListener
                if (sendEnabled) {
                    sendCaptcha()
                }
            }
        }
        // Delayed 500 ms so focus and the soft keyboard are requested after the layout is shown.
        Handler().postDelayed({
            binding.etEmailNumber.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etEmailNumber, 0)
        }, 500)
    }

    /**
     * With restart false the countdown subscription stays alive and only its display and the send
     * gate are reset, which is what the email watcher needs; the default disposes it and marks it
     * inactive.
     */
    private fun resetSendState(restart: Boolean = true) {
        binding.run {
            if (countDownDisposable != null && restart) {
                countDownActive = false
                countDownDisposable!!.dispose()
                countDownDisposable = null
            }
            tvCountDown.setTextColor(Color.parseColor("#A0A1B6"))
            tvCountDown.text = getString(R.string.E)
            sendEnabled = true
            btnSendMessage.isSelected = false
            counting = false
        }
    }

    /**
     * Clearing userEmail makes isEmailBound false, so the same screen now behaves as bind mode for
     * a new address.
     */
    private fun resetBindPage() {
        originalEmail = ""
        userEmail = ""
        countDownDisposable?.dispose()
        resetSendState()
        binding.run {
            tvTitle.text = getString(R.string.h)
            tvSendTip.text = getString(R.string.u)
            etEmailNumber.isEnabled = true
            // Setting text fires the watchers; counting is already false and the code field
            // becomes empty, so neither submits nor resumes.
            etEmailNumber.setText("")
            etEmailNumber.setBackgroundResource(R.drawable.e)
            etVerificationCode.setText("")
        }
    }

    /**
     * The field shows the bound address and is disabled, so only a code can be entered.
     */
    private fun showEmailLockedPage() {
        binding.run {
            tvTitle.text = getString(R.string.C)
            tvSendTip.text = getString(R.string.D)
            etEmailNumber.setText(userEmail)
            etEmailNumber.isEnabled = false
            etEmailNumber.setBackgroundResource(R.drawable.f)
        }
    }

    private fun startCountDown(leftTime: Int) {
        countDownDisposable?.dispose()
        countDownDisposable = null
        // A non-positive time falls back to 60 seconds. With 60, the interval emits 0 at once,
        // mapped to 59; tick 59 maps to 0; the next tick maps to -1, which takeWhile drops,
        // completing the stream, so the label shows 59 down to 0.
        val actualCountdownTime = if (leftTime > 0) leftTime else 60
        // emits the remaining seconds once per second until it reaches zero
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .map { actualCountdownTime - (it + 1) }
            .takeWhile { it >= 0 }
            .subscribe(object : Observer<Long> {
                // Storing the disposable here lets resetSendState and onDestroy cancel it; the
                // flags mark the countdown as running and visible.
                override fun onSubscribe(d: Disposable) {
                    countDownActive = true
                    counting = true
                    this@BindEmailActivity.countDownDisposable = d
                    binding.tvCountDown.setTextColor(Color.parseColor("#41426D"))
                    binding.btnSendMessage.isSelected = true
                }

                override fun onNext(t: Long) {
                    // Restores the active look when the email watcher has set counting again after
                    // a pause.
                    if (!binding.btnSendMessage.isSelected && counting) {
                        binding.tvCountDown.setTextColor(Color.parseColor("#41426D"))
                        binding.btnSendMessage.isSelected = true
                    }
                    if (countDownActive && counting) {
                        val format = getString(R.string.g)
                        binding.tvCountDown.text = String.format(format, t)
                    }
                }

                override fun onError(e: Throwable) {
                    resetSendState()
                }

                // Completion after the last tick re-enables sending and resets the label.
                override fun onComplete() {
                    resetSendState()
                }
            })
    }

    /**
     * On a successful check, resetBindPage moves the screen to binding a new address.
     */
    private fun verifyCaptcha() {
        val email = binding.etEmailNumber.text?.toString() ?: ""
        val code = binding.etVerificationCode.text.toString()
        RxRequestKt.request(
            ApiServiceProvider.getService(LoginApi::class.java).checkEmailCaptcha(email, code),
            object : BaseResponseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    resetBindPage()
                }
            }
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before initViews, which picks the bound or unbound layout from it.
        userEmail = UserInfoManager.instance.getEmail()
        initViews()
    }

    override fun onDestroy() {
        // Stops the interval so it no longer touches views after the activity is destroyed.
        countDownDisposable?.dispose()
        super.onDestroy()
    }
}
