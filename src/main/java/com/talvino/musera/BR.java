package com.talvino.musera;

public class BR {
  public static final int _all = 0;
}
