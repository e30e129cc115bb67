package com.evmeza.ui.fragment.announcement.model;

public class AnnouncementModel  {
}
