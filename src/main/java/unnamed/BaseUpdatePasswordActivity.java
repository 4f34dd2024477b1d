package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The page that sets a new password after the account was verified: the password is typed twice,
 * and when both match the subclass sends it (MD5, as the login sends it) with the verification
 * code ("VerifyCode") that the verification page passed on.
 */
public abstract class BaseUpdatePasswordActivity extends BaseBindingActivity {
    private ActivityPasswordBinding binding;

    public abstract void onPasswordEntered(String password);

    @Override
    public ViewBinding getMBinding() {
        if (binding == null) {
            binding = ActivityPasswordBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    public final String getNumber() {
        String number = getIntent().getStringExtra("VerifyCode");
        return number == null ? "" : number;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = binding.etPassword.getText().toString();
                if (!TextUtils.isEmpty(password) && password.equals(binding.etPasswordConfirm.getText().toString())) {
                    onPasswordEntered(StringUtils.md5(password));
                }
            }
        });
    }
}
