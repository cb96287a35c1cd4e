package u8;

/** Told when a purchase flow started from the screen ends without a purchase. */
public interface PurchaseListener {
    void onPurchaseFailed();
}
