package com.google.android.gms.d.f;

/**
 * Message with four optional submessage fields.
 */
public final class bq extends du<bq, bq.a_2>
    implements fh {
  /**
   * Builder for {@link bq}.
   */
  public static final class a_2 extends du.a_2<
      bq, a_2> implements fh {

    // Use bq.i() to obtain a builder.
    private a_2() {
      super(bq.zzly);
    }

    /**
     * Sets the first field from a builder.
     *
     * @param value value to set
     */
    public final a_2 a(ar.a_2 value) {
      h();
      ((bq) a).a(value);
      return this;
    }

    /**
     * Sets the second field.
     *
     * @param value value to set
     */
    public final a_2 a(cb value) {
      h();
      ((bq) a).a(value);
      return this;
    }

    /**
     * Sets the third field.
     *
     * @param value value to set
     */
    public final a_2 a(bk value) {
      h();
      ((bq) a).a(value);
      return this;
    }

    /**
     * Sets the fourth field.
     *
     * @param value value to set
     */
    public final a_2 a(be value) {
      h();
      ((bq) a).a(value);
      return this;
    }
  }

  private static final bq zzly;

  private volatile static fp<bq> zziv;
  private int zziq;
  private ar zzlu;
  private cb zzlv;
  private bk zzlw;
  private be zzlx;

  // Use bq.i() to obtain a builder.
  private bq() {
  }

  /**
   * @return whether the first field is set
   */
  public final boolean a() {
    return (zziq & 0x00000001) == 0x00000001;
  }

  /**
   * @return value of the first field, or its default instance if unset
   */
  public final ar b() {
    return (zzlu == null) ? ar.g() : zzlu;
  }

  /*
   * Sets the first field from a builder.
   */
  private final void a(ar.a_2 value) {
    zzlu = (ar) value.l();
    zziq |= 0x00000001;
  }

  /**
   * @return whether the second field is set
   */
  public final boolean c() {
    return (zziq & 0x00000002) == 0x00000002;
  }

  /**
   * @return value of the second field, or its default instance if unset
   */
  public final cb d() {
    return (zzlv == null) ? cb.j() : zzlv;
  }

  /*
   * Sets the second field; throws if {@code value} is null.
   */
  private final void a(cb value) {
    if (value == null) {
      throw new NullPointerException();
    }
    zzlv = value;
    zziq |= 0x00000002;
  }

  /**
   * @return whether the third field is set
   */
  public final boolean e() {
    return (zziq & 0x00000004) == 0x00000004;
  }

  /**
   * @return value of the third field, or its default instance if unset
   */
  public final bk f() {
    return (zzlw == null) ? bk.t() : zzlw;
  }

  /*
   * Sets the third field; throws if {@code value} is null.
   */
  private final void a(bk value) {
    if (value == null) {
      throw new NullPointerException();
    }
    zzlw = value;
    zziq |= 0x00000004;
  }

  /**
   * @return whether the fourth field is set
   */
  public final boolean g() {
    return (zziq & 0x00000008) == 0x00000008;
  }

  /**
   * @return value of the fourth field, or its default instance if unset
   */
  public final be h() {
    return (zzlx == null) ? be.h() : zzlx;
  }

  /*
   * Sets the fourth field; throws if {@code value} is null.
   */
  private final void a(be value) {
    if (value == null) {
      throw new NullPointerException();
    }
    zzlx = value;
    zziq |= 0x00000008;
  }

  /**
   * Creates a new builder for this message type.
   *
   * @return new builder
   */
  public static bq.a_2 i() {
    return (bq.a_2) zzly.a(
          du.d_2.e, null, null);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object a(int op, Object arg0, Object arg1) {
    switch (br.a[op - 1]) {
      case 1:
        return new bq();
      case 2:
        return new bq.a_2();
      case 3:
        return du.a(zzly, "", new Object[] {"", "", "", "", ""});
      case 4:
        return zzly;
      case 5: {
        fp parser = bq.zziv;
        if (parser == null) {
          synchronized(bq.class) {
            parser = bq.zziv;
            if (parser == null) {
              parser = new du.b_2<bq>(zzly);
              bq.zziv = parser;
            }
          }
        }
        return parser;
      }
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    zzly = new bq();    du.a(
        bq.class, zzly);
  }
}
