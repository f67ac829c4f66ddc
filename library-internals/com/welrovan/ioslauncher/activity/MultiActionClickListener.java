// Cut from src/main/java/com/welrovan/ioslauncher/activity/MultiActionClickListener.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 9-9
import app.ui.ProductItemView;
// ---- first-commit lines 11-12
import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.view.PremiumView$InappContentView;
// ---- first-commit lines 57-69
            default:
                PremiumView$InappContentView premiumView$InappContentView = (PremiumView$InappContentView) obj2;
                ProductItemView productItemView = (ProductItemView) obj;
                // Single-selection: the previous item is deselected before the clicked one is
                // stored and selected, so this path leaves only the clicked item selected.
                ProductItemView productItemView2 = premiumView$InappContentView.selectedItem;
                if (productItemView2 != null) {
                    productItemView2.setSelectedView(false);
                }
                premiumView$InappContentView.selectedItem = productItemView;
                Intrinsics.checkNotNull(productItemView);
                productItemView.setSelectedView(true);
                return;
