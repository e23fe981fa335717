/*
 * Queries the owner, jockey and trainer authentication status through the model and hands the
 * results to the view. getAuthenticationStatus shows a loading indicator and registers this object
 * as the listener. The success callback closes the indicator and passes all three statuses and
 * records along unchanged, and onError closes it and shows a message. Both callbacks do nothing
 * once release has cleared the view.
 */
package com.ralnefen.racechina.user.presenter.impl;

import com.ralnefen.racechina.user.model.AuthenticationModel;
import com.ralnefen.racechina.user.model.entity.Authentication;
import com.ralnefen.racechina.user.model.impl.AuthenticationModelImpl;
import com.ralnefen.racechina.user.presenter.AuthenticationPresenter;
import com.ralnefen.racechina.user.presenter.listener.OnAuthenticationListener;
import com.ralnefen.racechina.user.ui.view.AuthenticationView;

/**
 *
 * 骑手车主认证业务逻辑实现
 *
 */
public class AuthenticationPresenterImpl implements AuthenticationPresenter, OnAuthenticationListener {

	private AuthenticationView authenticationView;
	private AuthenticationModel authenticationModel;

	public AuthenticationPresenterImpl(AuthenticationView authenticationView) {
		this.authenticationView = authenticationView;
		authenticationModel = new AuthenticationModelImpl();
	}

	@Override
	public void getAuthenticationStatus() {
		authenticationView.showLoading("数据查询中...");
		// The answer comes back through getAuthenticationStatusSuccess or onError, which dismiss
		// the loading indicator shown above.
		authenticationModel.getAuthenticationStatus(this);
	}

	@Override
	public void release() {
		// After this, the null checks in both callbacks drop any late result.
		authenticationView = null;
	}

	@Override
	public void getAuthenticationStatusSuccess(int ownerStatus, Authentication ownerAuthentication, int jockeyStatus, Authentication jockeyAuthentication, int trainerStatus, Authentication trainerAuthentication) {
		if (authenticationView != null) {
			authenticationView.dismissLoading();
			authenticationView.getAuthenticationStatusSuccess(ownerStatus, ownerAuthentication, jockeyStatus, jockeyAuthentication, trainerStatus, trainerAuthentication);
		}
	}

	@Override
	public void onError(String error) {
		if (authenticationView != null) {
			authenticationView.dismissLoading();
			// An unknown-host failure, reported by its class name, is turned into readable network
			// error text.
			if (error.equals("java.net.UnknownHostException")) {
				error = "网络连接异常";
			}
			authenticationView.showMessage(error);
		}
	}
}
