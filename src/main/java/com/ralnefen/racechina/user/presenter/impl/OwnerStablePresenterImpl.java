/*
 * Relays owner stable actions to the model and the model's answers to the view. Each request
 * method passes its argument with this object as the listener, without showing any loading
 * indicator. getJockey and getTrainer both deliver their lists through getOwnerStableSuccess, the
 * only list callback here. Adding and deleting have their own success callbacks, and errors are
 * shown as given. Every callback is skipped after release clears the view.
 */
package com.ralnefen.racechina.user.presenter.impl;

import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.model.entity.Trainer;
import com.ralnefen.racechina.user.model.OwnerStableModel;
import com.ralnefen.racechina.user.model.entity.OwnerStable;
import com.ralnefen.racechina.user.model.impl.OwnerStableModelImpl;
import com.ralnefen.racechina.user.presenter.OwnerStablePresenter;
import com.ralnefen.racechina.user.presenter.listener.OnOwnerStableListener;
import com.ralnefen.racechina.user.ui.view.OwnerStableView;

import java.util.List;

/**
 *
 * 车主注册的马厩接口业务逻辑实现
 */
public class OwnerStablePresenterImpl implements OwnerStablePresenter, OnOwnerStableListener {

	private OwnerStableView ownerStableView;
	private OwnerStableModel ownerStableModel;

	public OwnerStablePresenterImpl(OwnerStableView ownerStableView) {
		this.ownerStableView = ownerStableView;
		ownerStableModel = new OwnerStableModelImpl();
	}

	@Override
	public void getJockey() {
		// The jockey list comes back through getOwnerStableSuccess, just like the trainer list.
		ownerStableModel.getJockey(this);
	}

	@Override
	public void getTrainer() {
		ownerStableModel.getTrainer(this);
	}

	@Override
	public void addJockey(Jockey jockey) {
		ownerStableModel.addJockey(jockey, this);
	}

	@Override
	public void addTrainer(Trainer trainer) {
		ownerStableModel.addTrainer(trainer, this);
	}

	@Override
	public void deleteOwnerStable(OwnerStable ownerStable) {
		// Completion is reported through deleteOwnerStableSuccess or onError.
		ownerStableModel.deleteOwnerStable(ownerStable, this);
	}

	@Override
	public void release() {
		// The callbacks below check this field, so answers arriving after release are ignored.
		ownerStableView = null;
	}

	@Override
	public void getOwnerStableSuccess(List<OwnerStable> ownerStables) {
		if (ownerStableView != null) {
			ownerStableView.getOwnerStableSuccess(ownerStables);
		}
	}

	@Override
	public void addJockeySuccess() {
		if (ownerStableView != null) {
			ownerStableView.addJockeySuccess();
		}
	}

	@Override
	public void addTrainerSuccess() {
		if (ownerStableView != null) {
			ownerStableView.addTrainerSuccess();
		}
	}

	@Override
	public void deleteOwnerStableSuccess() {
		if (ownerStableView != null) {
			ownerStableView.deleteOwnerStableSuccess();
		}
	}

	@Override
	public void onError(String error) {
		// The error text is shown unchanged, with no network error mapping.
		if (ownerStableView != null) {
			ownerStableView.showMessage(error);
		}
	}
}
