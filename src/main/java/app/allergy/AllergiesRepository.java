/*
 * Holds the SDK bridge and the current list of allergy items, with value-style equality, hashing
 * and printing over those two fields. A constructor bitmask decides whether the given list or an
 * empty default is used. The list field is non-final and can be replaced after construction.
 */
package app.allergy;

import app.disclaimer.SdkBridge;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class AllergiesRepository {

  public final SdkBridge awsdkRepository;
  public List<AllergyItem> allergies;


  /**
   * The factory passes null with mask 2, so the list starts empty. With mask 0, the given list
   * must be non-null or the check below throws.
   */
  public AllergiesRepository(SdkBridge awsdkRepository,List<AllergyItem> allergies,int defaultsMask) {
    List allergyList;
    // Bit 2 set: no list was given, start with an empty one
    if ((defaultsMask & 2) != 0) {
      allergyList = EmptyList.INSTANCE;
    } else {
      allergyList = allergies;
    }
    Intrinsics.checkNotNullParameter(awsdkRepository, "awsdkRepository");
    Intrinsics.checkNotNullParameter(allergyList, "allergies");
    this.awsdkRepository = awsdkRepository;
    this.allergies = allergyList;
  }

  @Override // java.lang.Object
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof AllergiesRepository) {
        AllergiesRepository other = (AllergiesRepository)o;
        // Equal only when both the bridge and the list compare equal; areEqual handles nulls.
        if (Intrinsics.areEqual(this.awsdkRepository, other.awsdkRepository) && Intrinsics.areEqual(this.allergies, other.allergies)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override // java.lang.Object
  public int hashCode() {
    SdkBridge sdk = this.awsdkRepository;
    List<AllergyItem> list0 = null;
    // Combines the two field hashes with multiplier 31 (0x1F), and a null field contributes 0.
    int result = ((sdk != null ? sdk.hashCode() : 0)) * 0x1F;
    List<AllergyItem> list = this.allergies;
    if (list != null) {
      list0 = list;
    }
    return result + ((list0 != null ? list0.hashCode() : 0));
  }

  @Override // java.lang.Object
  public String toString() {
    StringBuilder sql = new StringBuilder("AllergiesRepository(awsdkRepository=");
    sql.append(this.awsdkRepository);
    sql.append(", allergies=");
    sql.append(this.allergies);
    sql.append(")");
    return sql.toString();
  }
}
