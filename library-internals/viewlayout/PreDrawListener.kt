// Cut from src/main/java/viewlayout/PreDrawListener.kt: the first commit's lines that left the build (library internals).
// ---- first-commit lines 9-9
import androidx.coordinatorlayout.widget.CoordinatorLayout
// ---- first-commit lines 22-27
            // Stays registered and runs before every draw.
            0 -> {
                (target as CoordinatorLayout).onChildViewsChanged(0)
                true
            }

