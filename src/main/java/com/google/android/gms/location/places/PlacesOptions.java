/*
 * Immutable optional API options for places, created through a package-private constructor that
 * takes the builder.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api$ApiOptions$Optional;

public final class PlacesOptions
  implements Api$ApiOptions$Optional
{
  public final String zzaXl;
  public final int zzaXn;
  public final String zzaXm;
  
  /**
   * The builder's field is not read here, so each instance gets null strings and zero.
   */
  PlacesOptions(PlacesOptions$Builder paramBuilder)
  {
    this.zzaXl = null;
    this.zzaXm = null;
    this.zzaXn = 0;
  }
}
