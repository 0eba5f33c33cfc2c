package base;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of every screen. A screen that names a layout gets it inflated and bound into mBinding,
 * then initViews and initListeners run; a screen that builds its views in code names none.
 */
public class BaseActivity<VB extends ViewDataBinding> extends AppCompatActivity {
    public VB mBinding;
    public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("sharedpreferences", MODE_PRIVATE);
        if (getLayoutId() != 0) {
            mBinding = DataBindingUtil.setContentView(this, getLayoutId());
            initViews();
            initListeners();
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }
}
