/*
 * Builds a FactoryHolder around one of seven singleton factories, picked by an integer code.
 */
package app.actions;

import app.compat.CompatViewFactory;
import app.compat.FactoryHolder;

import app.dialog2.PermissionStoreFactory;

import app.factories.DefaultFactory;

import app.launcher.helpers.ClickAction;

import app.popup.ContextConstructorRef;

import app.ui.factories.ContextToViewFactory;

public final class ChannelHolder extends FactoryHolder {


    public ChannelHolder(int choice)
    {
        super((choice ==1 ? PermissionStoreFactory.INSTANCE : choice ==2 ? ContextConstructorRef.FACTORY : choice ==3 ? ClickAction.INSTANCE : choice ==4 ? DefaultFactory.INSTANCE : choice ==5 ? CompatViewFactory.INSTANCE : choice ==6 ? ContextToViewFactory.INSTANCE:DefaultViewFactory.INSTANCE));
    }

    public ChannelHolder(int choice, int unused)
    {
        // Codes outside 1 to 6 become 0 and fall through to the default. For example, choice 9
        // selects DefaultViewFactory.
        this((choice >= 1 && choice <=6 ) ? choice : 0);
    }
}
