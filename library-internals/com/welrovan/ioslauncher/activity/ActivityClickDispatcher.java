// Cut from src/main/java/com/welrovan/ioslauncher/activity/ActivityClickDispatcher.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 26-31
            case 0:
                AnimationsSetting.goBack((AnimationsSetting) compatActivity, view);
                return;
            case 1:
                ChangePassCodeActivity.onBackClicked((ChangePassCodeActivity) compatActivity, view);
                return;
// ---- first-commit lines 33-39
                CropImageActivity.onDoneClick((CropImageActivity) compatActivity, view);
                return;
            case 3:
                DefaultWallpaperActivity.openPrivacyPolicy((DefaultWallpaperActivity) compatActivity, view);
                return;
            case 4:
                DesktopSetting.onApplyClick((DesktopSetting) compatActivity, view);
// ---- first-commit lines 43-46
                return;
            // Every action above 5 falls through to WidgetSettingActivity's back handler.
            default:
                WidgetSettingActivity.onBackClicked((WidgetSettingActivity) compatActivity, view);
