package com.melnevia.screens.payment.refill.drink_select_pager.custom_amount;

/**
 * view showing the selected drink amount.
 */
interface AmountView {
    /**
     * Shows updated amount.
     *
     * @param amount  amount of drinks
     * @param sips    number of sips
     * @param price   price
     * @param freeDrinks    free drinks
     * @param noprop no state propagation
     */
    void showAmount(int amount, int sips, int price, int freeDrinks, boolean noprop);
}
