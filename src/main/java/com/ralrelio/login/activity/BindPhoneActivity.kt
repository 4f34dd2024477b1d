/*
 * Runs a screen that binds a phone number to the current user, or unbinds the one already saved,
 * with SMS captchas. onCreate reads the masked phone from UserInfoManager, and whether it is empty
 * decides which endpoints every later step uses. The verify button swaps the start panel for the
 * input panel. Sending a captcha starts a countdown that blocks resending, and once the typed code
 * reaches the length the server reported, bind or unbind fires on its own. The flags
 * canSendCaptcha, captchaReady and countingDown are shared by the send button, the countdown
 * observer and the phone field watcher.
 */
package com.ralrelio.login.activity

import com.ralrelio.xiaodupi.R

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
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import unnamed.ClickInvoker
import unnamed.ActivityBindPhoneBinding
import io.reactivex.disposables.Disposable
import unnamed.EmailBoundEvent
import de.greenrobot.event.EventBus
import unnamed.IntValue
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.functions.Predicate
import unnamed.PhoneBoundEvent
import unnamed.PreferenceHelper
import unnamed.AndroidSchedulers
import unnamed.ErrorHandler
import unnamed.SuccessCallback
import unnamed.ToastHelper
import unnamed.UserInfoManager
import unnamed.ViewBindingActivity

@Route(path = "/login/BindPhone")
class BindPhoneActivity : ViewBindingActivity() {
    companion object

    /**
     * Set from captcha_len in the send response. While it stays 0, the code watcher never submits.
     */
    private var captchaLength = 0

    /**
     * Running countdown; disposed on destroy, by resetCountDown(true) and before a new countdown
     * starts.
     */
    private var countDownDisposable: Disposable? = null
    /**
     * Number the last captcha went to. It is cleared on submit, so retyping that number no longer
     * locks the send button.
     */
    private var lastSentPhone: String? = null
    /**
     * True while the countdown label is live; the phone watcher also sets it when the last-sent
     * number is retyped.
     */
    private var countingDown = false

    /**
     * NONE skips synchronization, so the binding is created once, on first access, from a single
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBindPhoneBinding.inflate(layoutInflater)
    }

    override fun createBinding(): ActivityBindPhoneBinding = binding

    /**
     * Full number sent to the server for unbinding, while savedPhone holds the masked form for
     * display; an empty savedPhone means bind mode.
     */
    var boundPhone: String = ""
    var savedPhone: String = ""
    /**
     * False from the moment a send starts until the request fails or resetCountDown runs, so
     * repeated taps send nothing.
     */
    private var canSendCaptcha = true
    /**
     * True when a countdown subscribes and false when resetCountDown disposes one; the phone
     * watcher needs it before locking the button again.
     */
    private var captchaReady = true

    /**
     * Checked on every call, so clearing savedPhone in resetToBindState moves later sends and
     * submits to the bind endpoints.
     */
    private fun hasBoundPhone(): Boolean = !TextUtils.isEmpty(savedPhone)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViews, which branches on it.
        savedPhone = UserInfoManager.instance.getMaskedPhone()
        setupViews()
    }

    override fun onDestroy() {
        countDownDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Used when opening bind mode and after a successful unbind; clearing savedPhone continues the
     * screen as a bind flow for a new number.
     */
    private fun resetToBindState() {
        boundPhone = ""
        savedPhone = ""
        countDownDisposable?.dispose()
        resetCountDown()
        binding.tvTitle.text = getString(R.string.title_bind_phone)
        binding.tvSendTip.text = "  请输入你的新手机号码，\n点击‘获取验证码’完成验证"
        binding.etPhoneNumber.isEnabled = true
        // Clearing the field fires the phone watcher: length 0 is not 11, so resetCountDown(false)
        // runs.
        binding.etPhoneNumber.setText("")
        binding.etPhoneNumber.setBackgroundResource(R.drawable.bg_phone_input_enabled)
        // The code watcher sees length 0, which never equals a positive captchaLength, so nothing
        // is submitted.
        binding.etVerificationCode.setText("")
    }

    /**
     * The field is locked and only displays the number; sendCaptcha sends to boundPhone, not to
     * this text.
     */
    private fun showUnbindState() {
        binding.tvTitle.text = getString(R.string.title_unbind_phone)
        binding.tvSendTip.text = getString(R.string.tip_unbind_phone)
        binding.etPhoneNumber.setText(savedPhone)
        binding.etPhoneNumber.isEnabled = false
        binding.etPhoneNumber.setBackgroundResource(R.drawable.bg_phone_input_disabled)
    }

    private fun setupViews() {
        applyStatusBarMargin(arrayListOf(binding.tvTitle, binding.firstButton))
        binding.firstButton.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            exitWithAnimation()
        }
        binding.btnVerify.isSelected = hasBoundPhone()
        if (hasBoundPhone()) {
            binding.tvPhoneNumber.text = savedPhone
            binding.tvPhoneNumber.setTextColor(Color.parseColor("#362A66"))
            binding.tvTip.visibility = View.VISIBLE

            binding.btnVerify.textView.text = getString(R.string.button_unbind_phone)
            // The full number is kept for requests; only the masked one is shown.
            boundPhone = UserInfoManager.instance.getPhone()
        } else {
            binding.tvPhoneNumber.text = getString(R.string.hint_no_phone_bound)
            binding.tvPhoneNumber.setTextColor(Color.parseColor("#9B95B3"))
            binding.tvTip.visibility = View.GONE

            binding.btnVerify.textView.text = getString(R.string.button_bind_phone)
        }

        bindInputListeners()
        binding.btnVerify.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            binding.clStart.visibility = View.GONE
            binding.clBindPhone.visibility = View.VISIBLE
            if (hasBoundPhone()) {
                showUnbindState()
            } else {
                resetToBindState()
            }
        }
        binding.btnSendMessage.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            if (!canSendCaptcha) {
                return@setOnClickListener
            }
            sendCaptcha()
        }
        Handler().postDelayed(Runnable {
            binding.etPhoneNumber.requestFocus()
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(binding.etPhoneNumber, 0)
        }, 500)
    }

    private fun sendCaptcha() {
        val phone = binding.etPhoneNumber.text?.toString() ?: ""

        // Locked before the request. ErrorHandler unlocks it; a success keeps it locked until the
        // countdown ends.
        canSendCaptcha = false

        val args = hashMapOf<String, Any?>("phone" to phone)
        // With a bound phone the captcha goes to the bound number instead of the typed one
        val url = if (hasBoundPhone()) {
            // The typed text is replaced, so in unbind mode the code goes to the bound number.
            args["phone"] = boundPhone
            "chsLogin/sendCaptcha"
        } else {
            "chsLogin/sendCaptchaVerifyPhone"
        }

        // Records the number actually used, which is boundPhone in unbind mode.
        lastSentPhone = args["phone"]?.toString()
        requestWithCallback(url, args, null, true, true, SuccessCallback {
            it as JSONObject
            // optInt gives 0 when the key is missing, which turns auto-submit off.
            captchaLength = it.optInt("captcha_len")
            if (!TextUtils.isEmpty(it.optString("captcha"))) {
                binding.tvVerifyCode.text = it.optString("captcha")
            }

            // Missing or 0 makes startCountDown fall back to 60 seconds.
            val leftTime = it.optInt("left_time")

            binding.tvSendTip.visibility = View.VISIBLE
            binding.tvSendTip.text = getString(R.string.tip_captcha_sent)

            startCountDown(leftTime)
        }, ErrorHandler {
            canSendCaptcha = true
        })
    }

    /**
     * Example: seconds = 30 gives ticks 0, 1, 2… mapped to 29, 28, … 0, one per second. takeUntil
     * emits 0 and completes, and onComplete restores the idle state. Seconds of 0 or less count 59
     * down to 0.
     */
    private fun startCountDown(seconds: Int) {
        // Drops any earlier countdown so two timers never write the label.
        countDownDisposable?.dispose()
        countDownDisposable = null

        val countDown = IntValue()
        countDown.value = 60
        if (seconds > 0) {
            countDown.value = seconds
        }

        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .map { (countDown.value) - (it + 1) }
            .filter { it >= 0 }
            .takeUntil(Predicate<Long> { it <= 0L })
            .subscribe(object : Observer<Long> {
                override fun onError(e: Throwable) {
                    // Both end paths call resetCountDown. The disposable is still set, so
                    // captchaReady turns false too.
                    resetCountDown()
                }

                // Runs before the first tick; storing d lets resetCountDown and onDestroy cancel
                // the timer.
                override fun onSubscribe(d: Disposable) {
                    captchaReady = true
                    countingDown = true
                    countDownDisposable = d
                    binding.tvCountDown.setTextColor(Color.parseColor("#41426D"))
                    binding.btnSendMessage.isSelected = true
                }

                override fun onComplete() {
                    resetCountDown()
                }

                override fun onNext(value: Long) {
                    // After the phone watcher's resetCountDown(false) cleared the look, retyping
                    // the sent number sets countingDown again, and the next tick brings the active
                    // look back.
                    if (!binding.btnSendMessage.isSelected && countingDown) {
                        binding.tvCountDown.setTextColor(Color.parseColor("#41426D"))
                        binding.btnSendMessage.isSelected = true
                    }
                    // While the typed number differs, countingDown is false, so the label keeps
                    // its idle text even though ticks go on.
                    if (captchaReady && countingDown) {
                        binding.tvCountDown.text = String.format(getString(R.string.captcha_count_down), value)
                    }
                }

            })

    }

    private fun bindInputListeners() {
        binding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Example: captcha_len 6 submits on the sixth character. Each edit that brings the
                // length back to 6 submits again.
                if (captchaLength > 0 && binding.etVerificationCode.text.length == captchaLength) {
                    lastSentPhone = null
                    if (hasBoundPhone()) {
                        unbindPhone()
                    } else {
                        bindPhone(binding.etPhoneNumber.text.toString(), binding.etVerificationCode.text.toString())
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any length other than 11 restores the idle look and unlocks sending; a running
                // countdown keeps ticking.
                if (binding.etPhoneNumber.text.length != 11) {
                    resetCountDown(false)
                } else {
                    val curPhone = binding.etPhoneNumber.text.toString()
                    // Retyping the number that just got a captcha, while its countdown is live,
                    // locks sending again.
                    if (curPhone == lastSentPhone && captchaReady && !countingDown) {
                        countingDown = true
                        canSendCaptcha = false
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * Sends boundPhone with the typed code. On success the screen switches to binding a new
     * number.
     */
    private fun unbindPhone() {
        val args = hashMapOf<String, Any?>(
            "phone" to boundPhone,
            "number" to binding.etVerificationCode.text.toString()
        )
        requestSimple("chsLogin/unbindUserPhone", args, JSONObject::class.java, true, true, SuccessCallback {
            resetToBindState()
        })
    }

    private fun bindPhone(phone: String, number: String) {
        // An empty phone sends no request.
        if (TextUtils.isEmpty(phone)) return
        val args = hashMapOf<String, Any?>(
            "phone" to phone,
            "number" to number
        )
        requestSimple("chsLogin/bindUserPhone", args, JSONObject::class.java, true, true, SuccessCallback {
            // Stored under "phoneNum" followed by the user id, so each user keeps a separate
            // value.
            PreferenceHelper.writeValue(application.applicationContext, "phoneNum" + UserInfoManager.instance.getUserId(), phone)
            UserInfoManager.instance.setPhone(phone)
            // Both events are posted after a bind, then the screen closes.
            EventBus.getDefault().post(PhoneBoundEvent())
            EventBus.getDefault().post(EmailBoundEvent())
            ToastHelper.show("绑定成功")
            finish()
        })
    }

    /**
     * reset true cancels a running countdown. False only restores the idle label and look and
     * unlocks sending, leaving the timer alive.
     */
    private fun resetCountDown(reset: Boolean = true) {
        if (countDownDisposable != null && reset) {
            captchaReady = false
            countDownDisposable?.dispose()
            countDownDisposable = null
        }
        binding.tvCountDown.setTextColor(Color.parseColor("#A0A1B6"))
        binding.tvCountDown.text = getString(R.string.get_captcha)
        canSendCaptcha = true
        binding.btnSendMessage.isSelected = false
        countingDown = false
    }
}
