/*
 * Immutable value holding a zzt.zzc in field zza and a zzt.zzb in field zzb. It is built either
 * directly or through the nested builder zza, whose two overloaded zza setters fill its fields and
 * whose no-argument zza() passes them to the constructor. Equality and hashing treat null as a
 * value of its own, and toString prints the fields labelled networkType and mobileSubtype.
 */
package com.google.android.datatransport.cct.a;

import androidx.annotation.Nullable;

import app.support.generated.outline.Outlines;

public final class zzn extends zzt {

  public final zzt.zzc zza;
  public final zzt.zzb zzb;

  public zzn(zzt.zzc networkType, zzt.zzb mobileSubtype, zzm marker) {
    this.zza = networkType;
    this.zzb = mobileSubtype;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof zzt) {
      zzn that = (zzn) o;
      return (zza == null ? that.zza == null : zza.equals(that.zza))
          && (zzb == null ? that.zzb == null : zzb.equals(that.zzb));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in with the multiplier 1000003 and XOR, and int overflow wraps. With
    // both fields null the result is 1000003 * 1000003 wrapped to 32 bits, which is -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (zza == null) ? 0 : zza.hashCode();
    h *= 1000003;
    h ^= (zzb == null) ? 0 : zzb.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return Outlines.newStringBuilder("NetworkConnectionInfo{networkType=").append(zza)
        .append(", mobileSubtype=").append(zzb)
        .append("}")
        .toString();
  }

  @Override
  @Nullable
  public zzt.zzb zzb() {
    return zzb;
  }

  @Override
  @Nullable
  public zzt.zzc zzc() {
    return zza;
  }

  public static final class zza extends zzt.zza {

    public zzt.zzc zza;
    public zzt.zzb zzb;

    @Override
    public zzt.zza zza(@Nullable zzt.zzc networkType) {
      this.zza = networkType;
      return this;
    }

    @Override
    public zzt.zza zza(@Nullable zzt.zzb mobileSubtype) {
      this.zzb = mobileSubtype;
      return this;
    }

    @Override
    public zzt zza() {
      return new zzn(zza, zzb, null);
    }
  }

}
