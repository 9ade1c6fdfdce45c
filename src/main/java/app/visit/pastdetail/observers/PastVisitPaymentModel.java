/*
 * Immutable pair of a payment amount and a payment status, both non-null strings, with equality,
 * hash code and text form based on both fields.
 */
package app.visit.pastdetail.observers;

import kotlin.jvm.internal.Intrinsics;

public final class PastVisitPaymentModel {

    public final String paymentAmount;
    public final String paymentStatus;

    public PastVisitPaymentModel(String paymentAmount, String paymentStatus) {
        Intrinsics.checkNotNullParameter(paymentAmount, "paymentAmount");
        Intrinsics.checkNotNullParameter(paymentStatus, "paymentStatus");
        this.paymentAmount = paymentAmount;
        this.paymentStatus = paymentStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PastVisitPaymentModel) && Intrinsics.areEqual(this.paymentAmount, ((PastVisitPaymentModel) obj).paymentAmount) && Intrinsics.areEqual(this.paymentStatus, ((PastVisitPaymentModel) obj).paymentStatus);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the amount's hash plus the status's hash; for amount "a" (97) and
        // status "b" (98) that is 97*31+98 = 3105. Equal models therefore give equal hashes,
        // matching equals.
        String str = this.paymentAmount;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.paymentStatus;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PastVisitPaymentModel(paymentAmount=");
        sb.append(this.paymentAmount);
        sb.append(", paymentStatus=");
        sb.append(this.paymentStatus);
        sb.append(")");
        return sb.toString();
    }
}
