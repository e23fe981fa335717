/*
 * Registration screen. onCreateView inflates the layout, binds the views and creates a
 * SignUpPresenter that holds this fragment. Click handlers pass trimmed phone, check code,
 * password and nickname to the presenter. Its SignUpView callbacks forward loading, messages and
 * success to the host SignActivity while one is attached. The presenter is released in onDestroy,
 * after the views were unbound in onDestroyView.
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
import com.ralnefen.racechina.sign.presenter.SignUpPresenter;
import com.ralnefen.racechina.sign.presenter.impl.SignUpPresenterImpl;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;
import com.ralnefen.racechina.sign.ui.custom.CountButton;
import com.ralnefen.racechina.sign.ui.view.SignUpView;
import com.ralnefen.racechina.util.KeyboardUtil;

/**
 * @Describe 注册Fragment
 */
public class SignUpFragment extends BaseFragment implements SignUpView {

    EditText edtPhone;

    EditText edtCheckcode;

    EditText edtPassword;

    EditText edtNickname;

    CountButton btnCheckcode;

    private SignUpPresenter signUpPresenter;

    public static SignUpFragment getInstance(){
        SignUpFragment fragment = new SignUpFragment();
        // A retained instance survives activity recreation, and onCreateView runs again for each
        // new view.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        ButterKnife.bind(this, view);
        // The presenter is created after binding, so every field the click handlers read already
        // holds a view.
        signUpPresenter = new SignUpPresenterImpl(this);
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
        // Releasing the presenter in onDestroy ties it to the fragment's life, not to one view.
        signUpPresenter.release();
        signUpPresenter = null;
    }

    /**
     * Clears all four inputs so a later visit starts empty, then hands navigation to the host,
     * which must be a SignActivity.
     */
    void back() {
        edtPhone.setText("");
        edtCheckcode.setText("");
        edtPassword.setText("");
        edtNickname.setText("");
        ((SignActivity) getActivity()).backToSignInFromSignUp();
    }

    void clickBack() {
        back();
    }

    void getCheckcode() {
        // The trimmed phone and the CountButton go to the presenter, and the keyboard is dismissed
        // after that call returns.
        signUpPresenter.getCheckCode(edtPhone.getText().toString().trim(), btnCheckcode);
        KeyboardUtil.dismissKeyboard(getActivity(), edtPhone);
    }

    void reg() {
        // All four values are trimmed, so surrounding spaces never reach the presenter.
        signUpPresenter.signUp(edtPhone.getText().toString().trim(),
                edtCheckcode.getText().toString().trim(),
                edtPassword.getText().toString().trim(),
                edtNickname.getText().toString().trim());
    }

    @Override
    public void showLoading(String msg) {
        // A null getActivity means the fragment is detached; the host call is skipped.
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
    public void signUpSuccess() {
        // Unlike back, this leaves the inputs as they are and lets the host act on success.
        if(getActivity() != null) {
            ((SignActivity) getActivity()).signUpSuccess();
        }
    }

}
