/*
 * Collects a new password twice, checks it and hands a derived value to a subclass. onCreate reads
 * an optional verify code from the intent, changes the title when the user already has a password,
 * and wires the back, submit, clear and show/hide controls of the two fields. Submit hides the
 * keyboard and runs validateAndSubmit, which shows a toast for a short or mismatched password and
 * otherwise calls onPasswordReady with the StringUtils.md5 result. Subclasses implement
 * onPasswordReady and may read verifyCode.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

abstract class PasswordSetupActivity : ViewBindingActivity() {

    /**
     * Stays empty unless the launching intent carries a non-empty VerifyCode extra; open, so
     * subclasses can override it.
     */
    open var verifyCode = ""
    override fun useLightStatusBar(): Boolean {
        return false
    }

    /**
     * Inflated on first access without locking, which fits use from the UI thread only;
     * createBinding and every listener below share this one instance.
     */
    val binding: ActivityPasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPasswordBinding.inflate(layoutInflater)
    }

    override fun createBinding(): ActivityPasswordBinding = binding

    /**
     * Called only after both checks in validateAndSubmit pass, with the StringUtils.md5 result
     * rather than the typed text.
     */
    abstract fun onPasswordReady(md5Password: String)

    private fun validateAndSubmit() {
        val passwordText = binding.etPassword.text.toString()
        val passwordConfirmText = binding.etPasswordConfirm.text.toString()
        // Length counts chars, so "abc12345" (8) passes and "abc1234" (7) shows passwordTooShort;
        // this check runs first, so a short pair that also differs reports only the length.
        if (passwordText.length < 8){
            ToastHelper.showToast(getString(R.string.passwordTooShort))
            return
        }
        // TextUtils.equals compares content, so two separately typed but identical strings match.
        if (!TextUtils.equals(passwordText,passwordConfirmText)){
            ToastHelper.showToast(getString(R.string.passwordNotMatch))
            return
        }
        val pairMd5 = StringUtils.md5(passwordText)
        onPasswordReady(pairMd5)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window pans rather than resizes when the keyboard
        // opens.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)
        // isEmpty treats null and "" alike, so the !! below runs only when the extra is present
        // and non-empty.
        if (!TextUtils.isEmpty(intent.getStringExtra("VerifyCode"))) {
            verifyCode = intent.getStringExtra("VerifyCode")!!
        }

        // Otherwise the title keeps the text set in the layout.
        if (UserInfoManager.instance.hasPassword()) {
            binding.tvTitle.text = getString(R.string.titleChangePassword)
        }
        binding.btnBack.setOnClickListener {
            // When ClickInvoker.onClick returns true the click is dropped; every click listener
            // here starts with this check.
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            finish()
        }
        binding.btnSubmit.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            // The keyboard is hidden through the root layout's window token before validation,
            // whether or not validation then succeeds.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.rootLayout.windowToken,0)
            validateAndSubmit()
        }
        binding.etPassword.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Clear, show and the show tap area appear only while the field has text;
                // INVISIBLE keeps their space, so the field does not shift.
                binding.btnClear.visibility = if (binding.etPassword.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                binding.btnShow.visibility = binding.btnClear.visibility
                binding.vShowClick.visibility = binding.btnClear.visibility
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        binding.etPasswordConfirm.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                binding.btnClearConfirm.visibility = if (binding.etPasswordConfirm.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                binding.btnShowConfirm.visibility = binding.btnClearConfirm.visibility
                binding.vShowClickConfirm.visibility = binding.btnClearConfirm.visibility
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        // Starts masked, matching btnShow's unselected state, which the toggle below relies on.
        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.vShowClick.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            binding.btnShow.isSelected = !binding.btnShow.isSelected
            // Changing the transformation method can move the cursor, so the selection is saved
            // first and restored after.
            val selectionStart = binding.etPassword.selectionStart
            val selectionEnd = binding.etPassword.selectionEnd
            binding.etPassword.transformationMethod = if (binding.btnShow.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            binding.etPassword.setSelection(selectionStart,selectionEnd)
        }
        // Clearing the text fires afterTextChanged, which hides the clear and show controls again.
        binding.btnClear.setOnClickListener { if (ClickInvoker.onClick(it)) return@setOnClickListener;binding.etPassword.setText("") }

        binding.etPasswordConfirm.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.vShowClickConfirm.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            binding.btnShowConfirm.isSelected = !binding.btnShowConfirm.isSelected
            val selectionStart = binding.etPasswordConfirm.selectionStart
            val selectionEnd = binding.etPasswordConfirm.selectionEnd
            binding.etPasswordConfirm.transformationMethod = if (binding.btnShowConfirm.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            binding.etPasswordConfirm.setSelection(selectionStart,selectionEnd)
        }
        binding.btnClearConfirm.setOnClickListener { if (ClickInvoker.onClick(it)) return@setOnClickListener;binding.etPasswordConfirm.setText("") }

        // Runs 500 ms later on the looper of the thread that ran onCreate, then focuses the first
        // field and opens the keyboard for it.
        Handler().postDelayed({
            binding.etPassword.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etPassword,0)
        },500)
    }


}
