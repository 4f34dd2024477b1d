package unnamed

import android.os.Bundle

/**
 * The account and password login form that the phone and e-mail login screens share: the
 * subclass sends the login when the login button is pressed and opens its own way back in when
 * the password is forgotten. The agreement box toggles on tap; back closes the screen.
 */
abstract class BaseLoginActivity : ViewBindingActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPasswordLoginBinding.inflate(layoutInflater)
    }

    override fun createBinding(): ActivityPasswordLoginBinding {
        return binding
    }

    abstract fun checkLoginPressed()

    abstract fun resetPassword()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnBack.setOnClickListener { finish() }
        binding.btnProtocol.setOnClickListener { it.isSelected = !it.isSelected }
        binding.btnLogin.setOnClickListener { checkLoginPressed() }
        binding.btnForgetPassword.setOnClickListener { resetPassword() }
    }
}
