/*
 * Hosts the sign-in, sign-up and forgot-password fragments in one container and implements
 * SignView, whose methods move between these forms and report results. initFragment stacks all
 * three in R.id.flayout_sign with only sign-in visible. The switch methods show a hidden fragment
 * and slide it in from the right while sign-in slides out to the left, and the back methods
 * reverse that movement. Loading, toast and success callbacks are posted with runOnUiThread, so
 * they may be called from a background thread. The two success callbacks close the activity.
 */
package com.ralnefen.racechina.sign.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.sign.ui.fragment.ForgetPwdFragment;
import com.ralnefen.racechina.sign.ui.fragment.SignInFragment;
import com.ralnefen.racechina.sign.ui.fragment.SignUpFragment;
import com.ralnefen.racechina.sign.ui.view.SignView;
import com.ralnefen.racechina.util.BaseUtil;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyLoadingDialog;

public class SignActivity extends BaseActivity implements SignView{

    /**
     * Set once in initFragment and reused by every switch and back animation.
     */
    private FragmentManager fragmentManager;
    private SignUpFragment signUpFragment;
    private SignInFragment signInFragment;
    private ForgetPwdFragment forgetPwdFragment;

    /**
     * A single instance, created in onCreate, is shared by all four animator sets.
     */
    private Interpolator decelerator;

    private MyLoadingDialog myLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);

        // Created once here and reused by every showLoading and hideLoading call.
        this.myLoadingDialog = new MyLoadingDialog(this,R.style.MyLoadingDialogStyle);

        decelerator = new DecelerateInterpolator();

        initFragment();
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        this.fragmentManager = getSupportFragmentManager();
        this.signUpFragment = SignUpFragment.getInstance();
        this.signInFragment = SignInFragment.getInstance();
        this.forgetPwdFragment = ForgetPwdFragment.getInstance();
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // The isAdded guards skip any fragment that is already attached, so the same instance is
        // never added twice.
        if(!signUpFragment.isAdded()){
            transaction.add(R.id.flayout_sign,this.signUpFragment);
        }
        if(!forgetPwdFragment.isAdded()){
            transaction.add(R.id.flayout_sign,this.forgetPwdFragment);
        }
        transaction.hide(signUpFragment);
        transaction.hide(forgetPwdFragment);
        // Sign-in is added last and is not hidden, which makes it the form shown first.
        if(!signInFragment.isAdded()){
            transaction.add(R.id.flayout_sign,this.signInFragment);
        }
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
    }

    @Override
    public void switchToSignUp() {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // Sign-up starts hidden by initFragment, so it has to be shown before it can be seen
        // sliding in.
        transaction.show(this.signUpFragment);
        transaction.commit();
        // With a window width of 1080 px, sign-in moves its x from 0 to -1080 while sign-up moves
        // from 1080 to 0, both over 600 ms with deceleration.
        ObjectAnimator slideOutAnimator = ObjectAnimator.ofFloat(signInFragment.getView(), "x", 0, -BaseUtil.getWindowWidth(getApplicationContext()));
        ObjectAnimator slideInAnimator = ObjectAnimator.ofFloat(signUpFragment.getView(), "x", BaseUtil.getWindowWidth(getApplicationContext()), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideOutAnimator).with(slideInAnimator);
        animatorSet.setDuration(600);
        animatorSet.setInterpolator(decelerator);
        animatorSet.start();
    }

    @Override
    public void switchToForgetPassword() {
        // Same sequence as switchToSignUp, with the forgot-password fragment as the incoming view.
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.show(this.forgetPwdFragment);
        transaction.commit();
        ObjectAnimator slideOutAnimator = ObjectAnimator.ofFloat(signInFragment.getView(), "x", 0, -BaseUtil.getWindowWidth(getApplicationContext()));
        ObjectAnimator slideInAnimator = ObjectAnimator.ofFloat(forgetPwdFragment.getView(), "x", BaseUtil.getWindowWidth(getApplicationContext()), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideOutAnimator).with(slideInAnimator);
        animatorSet.setDuration(600);
        animatorSet.setInterpolator(decelerator);
        animatorSet.start();
    }

    @Override
    public void backToSignInFromSignUp() {
        // This reverses switchToSignUp: sign-up slides out to the right and sign-in returns from
        // the left. Sign-up is not hidden, only moved off-screen.
        ObjectAnimator slideOutAnimator = ObjectAnimator.ofFloat(signUpFragment.getView(), "x", 0, BaseUtil.getWindowWidth(getApplicationContext()));
        ObjectAnimator slideInAnimator = ObjectAnimator.ofFloat(signInFragment.getView(), "x", -BaseUtil.getWindowWidth(getApplicationContext()), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideOutAnimator).with(slideInAnimator);
        animatorSet.setDuration(600);
        animatorSet.setInterpolator(decelerator);
        animatorSet.start();
    }

    @Override
    public void backToSignInFromForgetPwd() {
        // The same reverse slide for the forgot-password view, which also stays shown but
        // off-screen.
        ObjectAnimator slideOutAnimator = ObjectAnimator.ofFloat(forgetPwdFragment.getView(), "x", 0, BaseUtil.getWindowWidth(getApplicationContext()));
        ObjectAnimator slideInAnimator = ObjectAnimator.ofFloat(signInFragment.getView(), "x", -BaseUtil.getWindowWidth(getApplicationContext()), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideOutAnimator).with(slideInAnimator);
        animatorSet.setDuration(600);
        animatorSet.setInterpolator(decelerator);
        animatorSet.start();
    }

    @Override
    public void showLoading(final String title) {
        // Posted to the UI thread because the dialog must be shown from it and callers may run on
        // another thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(myLoadingDialog!=null){
                    myLoadingDialog.setContent(title);
                    myLoadingDialog.show();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(myLoadingDialog!=null){
                    myLoadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void showMessage(final String message) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(SignActivity.this,message);
            }
        });
    }

    @Override
    public void signInSuccess() {
        // Shows a fixed confirmation toast, then closes the activity with finish(). signUpSuccess
        // does the same with its own text.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(SignActivity.this,"登录成功");
                finish();
            }
        });
    }

    @Override
    public void signUpSuccess() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(SignActivity.this,"注册成功");
                finish();
            }
        });
    }

    @Override
    public void resetPasswordSuccess() {
        // Reuses the back slide. No fragment is hidden and no message is shown here.
        backToSignInFromForgetPwd();
    }
}
