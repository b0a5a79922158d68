/*
 * ActionFunction whose result depends only on the kind: 0 gives null, any other kind the string
 * "null=null"; the argument is only cast to LinkedTags.
 */
package okhttp3.internal;

import unnamed.ActionFunction;

public final class a implements ActionFunction {

    public final int a;

    public a(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object object) {
        LinkedTags tags = (LinkedTags) object;
        switch (a) {
            case 0:
                return null;
            default:
                return "null=null";
        }
    }
}
