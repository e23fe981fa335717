/*
 * Sign-in screen. login sends the trimmed phone and password to a SignInPresenter, which reports
 * back through SignInView callbacks. Those callbacks forward to the host SignActivity when one is
 * attached. back, reg and forgetPwd hand navigation to the host. onDestroy releases and drops the
 * presenter, after which login does nothing.
 */
package com.ralnefen.racechina.sign.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseFragment;
import com.ralnefen.racechina.sign.presenter.SignInPresenter;
import com.ralnefen.racechina.sign.presenter.impl.SignInPresenterImpl;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;
import com.ralnefen.racechina.sign.ui.view.SignInView;

public class SignInFragment extends BaseFragment implements SignInView {

    EditText edtPhone;

    EditText edtPassword;

    private SignInPresenter signInPresenter;

    public static SignInFragment getInstance() {
        SignInFragment fragment = new SignInFragment();
        // A retained instance keeps this object across activity recreation, while the view is
        // rebuilt each time.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signin, container, false);
        ButterKnife.bind(this, view);
        // This presenter takes the fragment's context as well as the view.
        signInPresenter = new SignInPresenterImpl(getContext(), this);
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
        signInPresenter.release();
        signInPresenter = null;
    }

    /**
     * Closes the whole hosting activity instead of switching fragments; getContext must be an
     * Activity for the cast.
     */
    void back() {
        ((Activity) getContext()).finish();
    }

    void reg() {
        ((SignActivity) getActivity()).switchToSignUp();
    }

    void login() {
        // Guards against a click reaching this handler after onDestroy has nulled the presenter.
        if(signInPresenter != null ) {
            signInPresenter.signIn(edtPhone.getText().toString().trim(), edtPassword.getText().toString().trim());
        }
    }

    void forgetPwd() {
        ((SignActivity) getActivity()).switchToForgetPassword();
    }

    @Override
    public void showLoading(String msg) {
        // getActivity is null once the fragment is detached, so late presenter callbacks are
        // dropped.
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
    public void signInSuccess() {
        // The host decides what follows a successful sign-in; nothing is cleared here.
        if(getActivity() != null) {
            ((SignActivity) getActivity()).signInSuccess();
        }
    }

}
