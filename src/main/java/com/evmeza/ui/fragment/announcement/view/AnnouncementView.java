package com.evmeza.ui.fragment.announcement.view;

public interface AnnouncementView {
}
