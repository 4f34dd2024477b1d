/*
 * Base screen for entering a phone verification code: it wires the back, send and confirm buttons
 * and an auto-submit watcher on the code field, while subclasses supply sendVerifyCode and
 * submitCode. startCountDown locks the send button for a per-second countdown and keeps the
 * subscription so onDestroy can dispose it. playCheckAnimation plays a one-shot frame animation
 * and runs a callback once the frames' summed durations have passed.
 */
package unnamed

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import kotlin.LazyThreadSafetyMode
import kotlin.Unit
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import java.util.concurrent.TimeUnit

abstract class BaseVerifyCodeActivity : BaseBindingActivity() {

    override val mBinding: ActivityPhoneVerifyBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPhoneVerifyBinding.inflate(layoutInflater)
    }

    private var disposable: Disposable? = null
    /**
     * Only this class can change scene; outside code and subclasses can only read it.
     */
    var scene = "change_password"
        private set
    /**
     * While this stays 0 (no code sent yet), the watcher submits nothing.
     */
    var codeLength: Int = 0

    override fun useLightStatusBar(): Boolean = false

    fun bindListeners() {
        mBinding.btnBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            finish()
        }
        // The phone number is shown but cannot be edited on this screen.
        mBinding.etPhoneNumber.isEnabled = false

        mBinding.btnSendMessage.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            sendVerifyCode()
        }
        mBinding.btnConfirm.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            submitCode()
        }
        mBinding.etVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Submit automatically once the whole code has been typed.
                if (codeLength > 0 && mBinding.etVerificationCode.text.length == codeLength) {
                    // Removing the watcher before submitting means later edits cannot trigger
                    // another automatic submit, since nothing here adds it back.
                    mBinding.etVerificationCode.removeTextChangedListener(this)
                    submitCode()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    open fun startCountDown() {
        // Ticks once per second on the main thread, counting from 59 down to 0.
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .map { 60 - (it + 1) }
            .takeWhile { it >= 0 }
            .subscribe(object : Observer<Long> {

                // onSubscribe runs before the first tick, so the send button is already disabled
                // when 59 appears.
                override fun onSubscribe(d: Disposable) {
                    this@BaseVerifyCodeActivity.disposable = d

                    mBinding.tvCountDown.setTextColor(Color.parseColor("#41426D"))
                    mBinding.btnSendMessage.isEnabled = false
                    mBinding.btnSendMessage.isSelected = true
                }

                override fun onNext(t: Long) {
                    updateCountdown(t)
                }

                // Error and completion both restore the send button, so the user can request a new
                // code either way.
                override fun onError(e: Throwable) {
                    resetCountdown()
                }

                override fun onComplete() {
                    resetCountdown()
                }

                private fun resetCountdown() {
                    mBinding.tvCountDown.setTextColor(Color.parseColor("#A0A1B6"))
                    mBinding.tvCountDown.text = getString(R.string.captcha_resend)
                    mBinding.btnSendMessage.isEnabled = true
                    mBinding.btnSendMessage.isSelected = false
                }

                private fun updateCountdown(time: Long) {
                    // The remaining seconds fill the placeholder in the countdown string resource.
                    mBinding.tvCountDown.text = java.lang.String.format(getString(R.string.captcha_count_down), time)
                }
            })
    }

    open fun playCheckAnimation(complete: () -> Unit) {
        mBinding.animCheck.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.anim_check)
            (background as AnimationDrawable).run {
                isOneShot = true
                // For three frames of 40 ms each, totalDuration is 120, so the callback is posted
                // to run about when the one-shot animation ends.
                var totalDuration = 0
                for (i in 0 until numberOfFrames) {
                    totalDuration += getDuration(i)
                }
                // Handler() binds to the calling thread's looper, so this method must be called on
                // a thread that has one, such as the main thread.
                Handler().postDelayed(complete, totalDuration.toLong())
                start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindListeners()
    }

    open fun showConfirmButton() {
        mBinding.btnConfirm.visibility = View.VISIBLE
    }

    abstract fun sendVerifyCode()
    abstract fun submitCode()

    override fun onDestroy() {
        // Disposing stops pending ticks from updating views after the activity is destroyed.
        disposable?.dispose()
        super.onDestroy()
    }

    companion object
}
