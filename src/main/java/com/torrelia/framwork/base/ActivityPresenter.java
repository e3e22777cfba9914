package com.torrelia.framwork.base;

/**
 * Presenter of the shared title bar (title_layout / basic_activity): its back and next buttons.
 */
public interface ActivityPresenter {

	void backClick();

	void nextStep();
}
