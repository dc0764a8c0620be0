/*
 * One offer entry: a JokerRestaurant, rank, reservation code and a raw int status that
 * getReservationStatus converts to ReservationStatus on each call.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class JokerOfferItem {

    private JokerRestaurant restaurant;
    private int rank;
    private int reservationCode;
    private int reservationStatus;

    public int getRank() {
        return rank;
    }

    public int getReservationCode() {
        return reservationCode;
    }

    public JokerRestaurant getRestaurant() {
        return restaurant;
    }

    public ReservationStatus getReservationStatus() {
        return ReservationStatus.fromValue(reservationStatus);
    }

    /**
     * Codes are not contiguous: 1 has no constant, so fromValue(1) returns REJECTED, while
     * fromValue(4) returns COMPLETED_JOKER.
     */
    public enum ReservationStatus {
        RESERVED(0),
        ACCEPTED(2),
        REJECTED(3),
        COMPLETED_JOKER(4),
        COMPLETED_OTHER(5),
        NAVIGATED_AWAY(6),
        EXPIRED(7),
        NOT_SELECTED(8),
        NAVIGATED_BACK(9);

        private final int value;

        private ReservationStatus(int value) {
            this.value = value;
        }

        // Unknown values fall back to REJECTED
        public static ReservationStatus fromValue(int value) {
            // Linear scan over all nine constants; each value appears once, so at most one can
            // match.
            for (ReservationStatus reservationStatus : ReservationStatus.values()) {
                if (reservationStatus.value == value) return reservationStatus;
            }
            return REJECTED;
        }
    }
}
