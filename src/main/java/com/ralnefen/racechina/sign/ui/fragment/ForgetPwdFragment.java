/*
 * Screen for resetting a password with a phone number and check code. onCreateView inflates the
 * layout, binds the views and creates a presenter that holds this fragment as its view. Click
 * handlers pass trimmed input to the presenter, and its ForgetPwdView callbacks forward loading,
 * messages and success to the host SignActivity. Views are unbound in onDestroyView, while the
 * presenter lives until onDestroy releases it.
 */
package com.ralnefen.racechina.sign.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseFragment;
import com.ralnefen.racechina.sign.presenter.ForgetPwdPresenter;
import com.ralnefen.racechina.sign.presenter.impl.ForgetPwdPresenterImpl;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;
import com.ralnefen.racechina.sign.ui.custom.CountButton;
import com.ralnefen.racechina.sign.ui.view.ForgetPwdView;
import com.ralnefen.racechina.util.KeyboardUtil;

/**
 * @Describe 忘记密码界面
 */
public class ForgetPwdFragment extends BaseFragment implements ForgetPwdView {

    EditText edtPhone;

    EditText edtCheckcode;

    EditText edtPassword;

    CountButton btnCheckcode;

    private ForgetPwdPresenter forgetPwdPresenter;

    public static ForgetPwdFragment getInstance(){
        ForgetPwdFragment fragment = new ForgetPwdFragment();
        // A retained instance survives activity recreation, but onCreateView and onDestroyView
        // still run for each new view.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_pwd, container, false);
        ButterKnife.bind(this, view);
        // A new presenter is built on each view creation, after binding, so the fields it reads
        // are already set.
        forgetPwdPresenter = new ForgetPwdPresenterImpl(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released here, in onDestroy rather than onDestroyView, because it
        // belongs to the fragment, not to one view.
        forgetPwdPresenter.release();
        forgetPwdPresenter = null;
    }

    /**
     * Clears all three inputs so the form is empty on the next visit, then hands navigation to the
     * host. The cast requires a SignActivity.
     */
    void back() {
        edtPhone.setText("");
        edtCheckcode.setText("");
        edtPassword.setText("");
        ((SignActivity) getActivity()).backToSignInFromForgetPwd();
    }

    void clickBack() {
        back();
    }

    void getCheckCode() {
        // The trimmed phone and the CountButton go to the presenter, and the keyboard is dismissed
        // once that call returns.
        forgetPwdPresenter.getCheckCode(edtPhone.getText().toString().trim(), btnCheckcode);
        KeyboardUtil.dismissKeyboard(getActivity(), edtPhone);
    }

    void reset() {
        forgetPwdPresenter.resetPassword(edtPhone.getText().toString().trim(),
                edtCheckcode.getText().toString().trim(),
                edtPassword.getText().toString().trim());
    }

    @Override
    public void showLoading(String msg) {
        // Callbacks can arrive after the fragment is detached, when getActivity returns null; the
        // check skips the host call then.
        if(getActivity() != null) {
            ((SignActivity) getActivity()).showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        if(getActivity() != null) {
            ((SignActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void showMessage(String msg) {
        if(getActivity() != null) {
            ((SignActivity) getActivity()).showMessage(msg);
        }
    }

    @Override
    public void resetSuccess() {
        // The inputs are cleared before the host is told the reset succeeded.
        edtPhone.setText("");
        edtCheckcode.setText("");
        edtPassword.setText("");
        if(getActivity() != null) {
            ((SignActivity) getActivity()).resetPasswordSuccess();
        }
    }
}
