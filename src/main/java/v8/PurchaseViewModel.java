package v8;

import androidx.lifecycle.ViewModel;

/** The purchase model shared by the screens of one activity; the upgrade screen reads nothing from it. */
public class PurchaseViewModel extends ViewModel {
}
