/*
 * A ViewModel with no state or behaviour of its own.
 */
package com.talvino.musera.ui.login;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel extends ViewModel
{
}
