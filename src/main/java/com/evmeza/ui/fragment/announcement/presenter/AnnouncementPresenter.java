package com.evmeza.ui.fragment.announcement.presenter;

public class AnnouncementPresenter {
}
