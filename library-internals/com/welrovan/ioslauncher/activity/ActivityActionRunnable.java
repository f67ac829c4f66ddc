// Cut from src/main/java/com/welrovan/ioslauncher/activity/ActivityActionRunnable.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 4-5

import com.welrovan.ioslauncher.widget.FragmentWidget;
// ---- first-commit lines 26-31
            case 0:
                /**
                 * Action 0 casts the target to WallPaperActivity and calls a static helper; a
                 * target of any other type fails this cast with ClassCastException.
                 */
                WallPaperActivity$initView$3$1$1.runOnActivity((WallPaperActivity) callback);
                return;
            case 1:
                ChangePassCodeActivity.clearPasscodeInput((ChangePassCodeActivity) callback);
                return;
// ---- first-commit lines 37-54
                return;
            case 4:
                DefaultWallpaperActivity.showAd((DefaultWallpaperActivity) callback);
                return;
            case 5:
                EditAppActivity.runLoadAds((EditAppActivity) callback);
                return;
            case 6:
                HiddenAppActivity.loadAdsDeferred((HiddenAppActivity) callback);
                return;
            case 7:
                /**
                 * Action 7's target is a FragmentWidget, not an activity; the KeyEvent.Callback
                 * field type admits both.
                 */
                HomeActivity$listener$1.launchAlreadyItemTask((FragmentWidget) callback);
                return;
            default:
                /**
                 * Every action number without its own case, negatives included, lands here and is
                 * cast to SplashActivity.
                 */
                SplashActivity.callLoadNativeAds((SplashActivity) callback);
