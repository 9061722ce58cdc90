/*
 * Supplies LoginViewModel instances. create always returns the one factory built in the static
 * initializer, and each get call constructs a new, stateless LoginViewModel.
 */
package com.talvino.musera.ui.login;
import dagger.internal.Factory;

public final class LoginViewModel_Factory implements Factory
{
    private static final LoginViewModel_Factory INSTANCE;

    public static final LoginViewModel_Factory create() {
        return LoginViewModel_Factory.INSTANCE;
    }

    public static final LoginViewModel newLoginViewModel() {
        return new LoginViewModel();
    }

    public LoginViewModel createLoginViewModel() {
        return LoginViewModel_Factory.newLoginViewModel();
    }

    @Override
    public Object get() {
        return this.createLoginViewModel();
    }

    static {
        INSTANCE = new LoginViewModel_Factory();
    }
}
