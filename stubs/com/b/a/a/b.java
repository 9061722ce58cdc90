// Stand-in for the country picker library's OnCountryPickerListener under its ProGuard name (the library is not served).
package com.b.a.a;

public interface b {
    void a(com.b.a.c country);
}
