package com.talvino.musera.ui.login;

public final class LoginViewModel_Factory implements a.b.c_2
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
    public Object b() {
        return this.createLoginViewModel();
    }

    static {
        INSTANCE = new LoginViewModel_Factory();
    }
}
