package com.ixlerel.dev1179376.app1350434;

final class StartupHelper {

    private StartupHelper() {
    }

    /**
     * Lets every foreground change that AndromoApplication counts reach the ad state.
     */
    static void init() {
        AndromoApplication.foregroundListener = new AndromoApplication.AppForegroundListener() {
            @Override
            public void onForegroundChanged(boolean foreground) {
                AndromoApplication.updateAdState(foreground);
            }
        };
    }
}
