// Cut from src/main/java/com/welrovan/ioslauncher/activity/IdleQueueHandler.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 29-30
            default:
                return SplashLanguageActivity.loadNativeAdsOnIdle((SplashLanguageActivity) callback);
