/*
 * Assigns each data binding variable name an integer ID. Generated bindings compare these IDs in
 * setVariable to choose a setter. _all is 0 and the other IDs run from 1 to 18.
 */
package com.project.fotograpp;

public class BR {
    public static final int Follow = 3;
    public static final int EventViewModel = 1;
    public static final int ExploreViewModel = 2;
    public static final int FollowingViewModel = 4;
    public static final int HomeViewModel = 5;
    public static final int Main = 6;
    public static final int MyAlbumViewModel = 7;
    public static final int NewsViewModel = 8;
    public static final int NotificationViewModel = 9;
    public static final int ProfileViewModel = 10;
    public static final int addPhoto = 11;
    public static final int eventViewModel = 12;
    public static final int loginOption = 13;
    public static final int loginWithEmail = 14;
    public static final int notifViewModel = 15;
    public static final int registrationViewModel = 16;
    public static final int viewModel = 17;
    /**
     * Differs from viewModel only by case and has its own ID, 18. The comment and photo-detail
     * bindings match against this one.
     */
    public static final int viewmodel = 18;
    public static final int _all = 0;
}
