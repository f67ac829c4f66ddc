// Cut from src/main/java/com/welrovan/ioslauncher/activity/DialogShowDispatcher.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 12-17
        switch (action) {
            // The casts depend on action matching the activity type: 0 needs a HomeActivity, any
            // other value a MainSettingActivity, else ClassCastException.
            case 0: HomeActivity.configureRateDialogWindow((HomeActivity) activity, dialog); break;
            default: MainSettingActivity.onRateDialogShown((MainSettingActivity) activity, dialog); break;
        }
