/*
 * Holds an SDK bridge, a replaceable list of condition items and a callback awaiter, and gives
 * value-style equality, hashing and a readable string built from those three fields.
 */
package app.medicalconditions;

import app.disclaimer.SdkBridge;
import app.state.CallbackAwaiter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class ConditionsRepository {
  public final SdkBridge awsdkRepository;
  /**
   * Not final, so the list can be swapped after construction; because it feeds equals and
   * hashCode, swapping it changes both.
   */
  public List<ConditionItem> conditions;
  public final CallbackAwaiter callbackUtil;

  /**
   * Bit 2 of the mask replaces the list with an empty list, bit 4 the awaiter with the shared one.
   */
  public ConditionsRepository(SdkBridge sdkBridge, List list, CallbackAwaiter callbackAwaiter, int i) {
    // The mask is applied before the null checks: the Koin definition passes null, null and mask
    // 6, so the list becomes EmptyList and the awaiter the shared instance, while mask 0 with a
    // null list or awaiter throws.
    List conditionList = list;
    if ((i & 2) != 0) {
      conditionList = EmptyList.INSTANCE;
    }
    CallbackAwaiter awaiter = callbackAwaiter;
    if ((i & 4) != 0) {
      awaiter = CallbackAwaiter.INSTANCE;
    }
    Intrinsics.checkNotNullParameter(sdkBridge, "awsdkRepository");
    Intrinsics.checkNotNullParameter(conditionList, "conditions");
    Intrinsics.checkNotNullParameter(awaiter, "callbackUtil");
    this.awsdkRepository = sdkBridge;
    this.conditions = conditionList;
    this.callbackUtil = awaiter;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ConditionsRepository) {
        ConditionsRepository conditionsRepository = (ConditionsRepository) other;
        // Each field is compared with Intrinsics.areEqual, which counts two nulls as equal and
        // otherwise calls equals.
        if (Intrinsics.areEqual(this.awsdkRepository, conditionsRepository.awsdkRepository) && Intrinsics.areEqual(this.conditions, conditionsRepository.conditions) && Intrinsics.areEqual(this.callbackUtil, conditionsRepository.callbackUtil)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    SdkBridge sdkBridge = this.awsdkRepository;
    int i = 0;
    // Combines with the usual 31 multiplier and 0 for a null field: for field hashes 1, 2 and 3
    // the result is (1 * 31 + 2) * 31 + 3 = 1026.
    int hashCode = (sdkBridge != null ? sdkBridge.hashCode() : 0) * 31;
    List<ConditionItem> list = this.conditions;
    int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
    CallbackAwaiter callbackAwaiter = this.callbackUtil;
    if (callbackAwaiter != null) {
      i = callbackAwaiter.hashCode();
    }
    return hashCode2 + i;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("MedicalConditionsRepository(awsdkRepository=");
    builder.append(this.awsdkRepository);
    builder.append(", conditions=");
    builder.append(this.conditions);
    builder.append(", callbackUtil=");
    builder.append(this.callbackUtil);
    builder.append(")");
    return builder.toString();
  }
}
