package app.game;
import android.content.BroadcastReceiver;
import com.EvteRia.MyGooglePlayActivity;
import com.EvteRia.EvteRiaActivity;

/**
 * This class declares no fields. applyColorTheme works only on static state in GameState,
 * GameFlags and the two activities, so nothing is kept on the receiver instance between calls.
 */
public class OptionReceiver extends BroadcastReceiver
{
	// Applies the named color theme, flags the change and redraws the active view.
	public final void applyColorTheme(StringBuffer color) {
		// The names are matched exactly and case-sensitively against color.toString(). If a name
		// matches no block, no color changes, redrawFlag is not touched and no render is
		// requested. A null color throws NullPointerException here, before any array is written.
		// The checks are separate ifs rather than else-if, so every name is compared on each call.
		// No two names are equal, so at most one block runs. Each theme replaces exactly five
		// arrays and leaves the others as an earlier theme or their initial values left them. U6
		// and X6 are written by every theme, and S6 by all but Brazil. B7Alt, C7Alt, T6, V6 and Y6
		// can carry over from a previous choice, so an array added to one theme keeps stale values
		// under the others.
		if(color.toString().equals("Lavita a bella"))
        {

            // Each component is whatever parseHexByte returns for the two digit strings, divided
            // by 255.0 and narrowed to float. The double divisor keeps the fraction: 51 gives 0.2f
            // and 255 gives 1.0f, where integer division by 255 would give only 0 or 1. Results
            // from 0 to 255 therefore land between 0.0f and 1.0f. Indices 0, 1 and 2 of an array
            // are always written together, in the order the digit pairs are listed.
            GameState.scalesB7Alt[0] = (float)((double)( (parseHexByte("8","0"))  )/255.0);
            GameState.scalesB7Alt[1] = (float)((double)( (parseHexByte("1","6"))  )/255.0);
            GameState.scalesB7Alt[2] = (float)((double)( (parseHexByte("3","7"))  )/255.0);

            GameState.scalesY6[0] = (float)((double)( (parseHexByte("0","4"))  )/255.0);
            GameState.scalesY6[1] = (float)((double)( (parseHexByte("7","8"))  )/255.0);
            GameState.scalesY6[2] = (float)((double)( (parseHexByte("7","8"))  )/255.0);

            GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
            GameState.scalesU6[1] = (float)((double)( (parseHexByte("8","7"))  )/255.0);
            GameState.scalesU6[2] = (float)((double)( (parseHexByte("3","3"))  )/255.0);

            GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","5"))  )/255.0);
            GameState.scalesX6[1] = (float)((double)( (parseHexByte("7","3"))  )/255.0);
            GameState.scalesX6[2] = (float)((double)( (parseHexByte("3","6"))  )/255.0);

            GameState.scalesS6[0] = (float)((double)( (parseHexByte("C","2"))  )/255.0);
            GameState.scalesS6[1] = (float)((double)( (parseHexByte("2","7"))  )/255.0);
            GameState.scalesS6[2] = (float)((double)( (parseHexByte("2","1"))  )/255.0);

            // The flag is set before requestRender, so it is already 1 when the requested frame is
            // drawn. This pair is repeated inside every block, so only a matched theme triggers a
            // redraw. Only one surface is asked to render: gameView while
            // MyGooglePlayActivity.gameViewActive is true, otherwise glView. If the chosen
            // reference is null, the call throws NullPointerException after the arrays and the
            // flag have already been changed.
            GameFlags.redrawFlag = 1;
            (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
        }
		// This theme writes T6 but not B7Alt, so after Lavita a bella the B7Alt values from that
		// theme stay in place.
		if(color.toString().equals("Flat Style Color Set 3"))
		{
			GameState.scalesY6[0] = (float)((double)( (parseHexByte("3","D"))  )/255.0);
			GameState.scalesY6[1] = (float)((double)( (parseHexByte("B","B"))  )/255.0);
			GameState.scalesY6[2] = (float)((double)( (parseHexByte("7","E"))  )/255.0);

			GameState.scalesT6[0] = (float)((double)( (parseHexByte("A","3"))  )/255.0);
			GameState.scalesT6[1] = (float)((double)( (parseHexByte("C","D"))  )/255.0);
			GameState.scalesT6[2] = (float)((double)( (parseHexByte("3","9"))  )/255.0);

			GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","B"))  )/255.0);
			GameState.scalesU6[1] = (float)((double)( (parseHexByte("A","C"))  )/255.0);
			GameState.scalesU6[2] = (float)((double)( (parseHexByte("1","D"))  )/255.0);

			GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","9"))  )/255.0);
			GameState.scalesX6[1] = (float)((double)( (parseHexByte("6","C"))  )/255.0);
			GameState.scalesX6[2] = (float)((double)( (parseHexByte("1","E"))  )/255.0);

			GameState.scalesS6[0] = (float)((double)( (parseHexByte("E","E"))  )/255.0);
			GameState.scalesS6[1] = (float)((double)( (parseHexByte("4","0"))  )/255.0);
			GameState.scalesS6[2] = (float)((double)( (parseHexByte("3","6"))  )/255.0);

			GameFlags.redrawFlag = 1;
			(MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
			}

            // This block writes the same five arrays as Flat Style Color Set 3, in a different
            // order. Each index is written once per block, so the order inside a block does not
            // change the result.
            if(color.toString().equals("Gumdrop tears"))
            {
                GameState.scalesS6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("4","D"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("4","1"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","2"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("9","3"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("1","F"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("E","6"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("C","A"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("2","1"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("9","1"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("B","3"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("2","1"))  )/255.0);

                GameState.scalesY6[0] = (float)((double)( (parseHexByte("1","E"))  )/255.0);
                GameState.scalesY6[1] = (float)((double)( (parseHexByte("8","C"))  )/255.0);
                GameState.scalesY6[2] = (float)((double)( (parseHexByte("6","5"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // This is one of only two themes that write C7Alt, the other being Summer Fun. After
            // any other theme, C7Alt keeps whichever of those two ran last. Its U6 digit pairs
            // equal those of Explosion!, but they are separate literals, so editing one theme
            // leaves the other as it is.
            if(color.toString().equals("Golden Pheasant"))
            {

                GameState.scalesV6[0] = (float)((double)( (parseHexByte("0","F"))  )/255.0);
                GameState.scalesV6[1] = (float)((double)( (parseHexByte("3","7"))  )/255.0);
                GameState.scalesV6[2] = (float)((double)( (parseHexByte("5","6"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","2"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("C","B"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("0","5"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("E","5"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("8","2"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("0","0"))  )/255.0);

                GameState.scalesC7Alt[0] = (float)((double)( (parseHexByte("7","F"))  )/255.0);
                GameState.scalesC7Alt[1] = (float)((double)( (parseHexByte("2","D"))  )/255.0);
                GameState.scalesC7Alt[2] = (float)((double)( (parseHexByte("0","1"))  )/255.0);

                GameState.scalesS6[0] = (float)((double)( (parseHexByte("4","0"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("0","1"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("0","1"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // The upper case and the exclamation mark are part of the exact match, so the name
            // must arrive spelled just like this.
            if(color.toString().equals("ZUMBA! Birds of Paradise"))
            {
                GameState.scalesY6[0] = (float)((double)( (parseHexByte("0","0"))  )/255.0);
                GameState.scalesY6[1] = (float)((double)( (parseHexByte("8","B"))  )/255.0);
                GameState.scalesY6[2] = (float)((double)( (parseHexByte("9","4"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","7"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("A","8"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("0","0"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","7"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("6","D"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("0","A"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("B","F"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("B","B"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("1","9"))  )/255.0);

                GameState.scalesS6[0] = (float)((double)( (parseHexByte("B","8"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("2","0"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("6","2"))  )/255.0);




                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // The blank lines carry no meaning. This theme writes C7Alt and T6 but not Y6 or V6,
            // so those two keep their earlier values.
            if(color.toString().equals("Summer Fun"))
            {


                GameState.scalesS6[0] = (float)((double)( (parseHexByte("F","4"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("2","2"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("5","6"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("5","E"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("3","5"))  )/255.0);

                GameState.scalesC7Alt[0] = (float)((double)( (parseHexByte("E","D"))  )/255.0);
                GameState.scalesC7Alt[1] = (float)((double)( (parseHexByte("9","4"))  )/255.0);
                GameState.scalesC7Alt[2] = (float)((double)( (parseHexByte("3","8"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("E","6"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("C","5"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("3","E"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("8","F"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("A","D"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("2","6"))  )/255.0);



                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // Red Cream, Jungle Juice and Lavita a bella are the only themes that write B7Alt.
            // With every other theme, B7Alt keeps the value the last of these three set.
            if(color.toString().equals("Red Cream"))
            {
                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("8","E"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("0","3"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("5","3"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("0","0"))  )/255.0);

                GameState.scalesS6[0] = (float)((double)( (parseHexByte("E","8"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("1","4"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("0","2"))  )/255.0);

                GameState.scalesV6[0] = (float)((double)( (parseHexByte("8","0"))  )/255.0);
                GameState.scalesV6[1] = (float)((double)( (parseHexByte("0","6"))  )/255.0);
                GameState.scalesV6[2] = (float)((double)( (parseHexByte("4","D"))  )/255.0);

                GameState.scalesB7Alt[0] = (float)((double)( (parseHexByte("4","5"))  )/255.0);
                GameState.scalesB7Alt[1] = (float)((double)( (parseHexByte("0","4"))  )/255.0);
                GameState.scalesB7Alt[2] = (float)((double)( (parseHexByte("5","9"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // This theme sets B7Alt and T6 but not Y6 or V6, so those two carry over from the
            // previous theme.
            if(color.toString().equals("Jungle Juice"))
            {

                GameState.scalesB7Alt[0] = (float)((double)( (parseHexByte("1","6"))  )/255.0);
                GameState.scalesB7Alt[1] = (float)((double)( (parseHexByte("0","4"))  )/255.0);
                GameState.scalesB7Alt[2] = (float)((double)( (parseHexByte("1","9"))  )/255.0);

                GameState.scalesS6[0] = (float)((double)( (parseHexByte("5","9"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("0","0"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("1","E"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("C","F"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("6","0"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("1","4"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("B","5"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("B","1"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("0","0"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("C","8"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("4","2"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // The name is all lower case, so "Pulps" or "PULPS" matches nothing and changes
            // nothing.
            if(color.toString().equals("pulps"))
            {
                GameState.scalesY6[0] = (float)((double)( (parseHexByte("0","0"))  )/255.0);
                GameState.scalesY6[1] = (float)((double)( (parseHexByte("8","C"))  )/255.0);
                GameState.scalesY6[2] = (float)((double)( (parseHexByte("7","8"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("7","8"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("8","E"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("1","5"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("D","9"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("B","D"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("3","7"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","2"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("8","5"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("3","4"))  )/255.0);

                GameState.scalesS6[0] = (float)((double)( (parseHexByte("B","F"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("1","D"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("4","A"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // Like Golden Pheasant, this theme sets V6. The U6 pairs below are the same as Golden
            // Pheasant's, so switching between the two changes U6 not at all.
            if(color.toString().equals("Explosion!"))
            {
                GameState.scalesY6[0] = (float)((double)( (parseHexByte("6","E"))  )/255.0);
                GameState.scalesY6[1] = (float)((double)( (parseHexByte("C","A"))  )/255.0);
                GameState.scalesY6[2] = (float)((double)( (parseHexByte("C","7"))  )/255.0);

                GameState.scalesV6[0] = (float)((double)( (parseHexByte("0","1"))  )/255.0);
                GameState.scalesV6[1] = (float)((double)( (parseHexByte("6","4"))  )/255.0);
                GameState.scalesV6[2] = (float)((double)( (parseHexByte("8","3"))  )/255.0);

                GameState.scalesS6[0] = (float)((double)( (parseHexByte("D","9"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("2","9"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("2","9"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","2"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("9","1"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("1","B"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","2"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("C","B"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("0","5"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // This theme leaves V6, B7Alt and C7Alt untouched.
            if(color.toString().equals("Tastebud Tickle"))
            {
                GameState.scalesS6[0] = (float)((double)( (parseHexByte("9","4"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("2","0"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("1","F"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("D","4"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("4","2"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("1","F"))  )/255.0);

                GameState.scalesY6[0] = (float)((double)( (parseHexByte("4","7"))  )/255.0);
                GameState.scalesY6[1] = (float)((double)( (parseHexByte("8","A"))  )/255.0);
                GameState.scalesY6[2] = (float)((double)( (parseHexByte("8","0"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("D","9"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("E","0"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("6","1"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","0"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("8","8"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("3","5"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // Brazil is the only theme that does not write S6, so S6 keeps whatever the previous
            // theme or the initial state gave it.
            if(color.toString().equals("Brazil"))
            {
                GameState.scalesV6[0] = (float)((double)( (parseHexByte("0","6"))  )/255.0);
                GameState.scalesV6[1] = (float)((double)( (parseHexByte("3","5"))  )/255.0);
                GameState.scalesV6[2] = (float)((double)( (parseHexByte("5","9"))  )/255.0);

                GameState.scalesY6[0] = (float)((double)( (parseHexByte("0","D"))  )/255.0);
                GameState.scalesY6[1] = (float)((double)( (parseHexByte("8","C"))  )/255.0);
                GameState.scalesY6[2] = (float)((double)( (parseHexByte("7","F"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("8","F"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("B","F"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("4","D"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","2"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("D","1"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("3","E"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("D","9"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("5","9"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("2","9"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // The trailing "202" and the spaces are part of the exact match.
            if(color.toString().equals("My favorite coffee mug 202"))
            {
                GameState.scalesV6[0] = (float)((double)( (parseHexByte("2","1"))  )/255.0);
                GameState.scalesV6[1] = (float)((double)( (parseHexByte("2","1"))  )/255.0);
                GameState.scalesV6[2] = (float)((double)( (parseHexByte("2","2"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("7","5"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("8","0"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("1","E"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("C","7"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("D","E"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("1","A"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("C","7"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("7","A"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("2","9"))  )/255.0);

                GameState.scalesS6[0] = (float)((double)( (parseHexByte("C","5"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("1","6"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("3","8"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }

            // This theme writes V6 rather than Y6, so Y6 stays as the previous theme left it.
            if(color.toString().equals("Summer Delight"))
            {
                GameState.scalesS6[0] = (float)((double)( (parseHexByte("5","A"))  )/255.0);
                GameState.scalesS6[1] = (float)((double)( (parseHexByte("0","5"))  )/255.0);
                GameState.scalesS6[2] = (float)((double)( (parseHexByte("3","2"))  )/255.0);

                GameState.scalesX6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
                GameState.scalesX6[1] = (float)((double)( (parseHexByte("6","7"))  )/255.0);
                GameState.scalesX6[2] = (float)((double)( (parseHexByte("4","5"))  )/255.0);

                GameState.scalesU6[0] = (float)((double)( (parseHexByte("F","F"))  )/255.0);
                GameState.scalesU6[1] = (float)((double)( (parseHexByte("C","8"))  )/255.0);
                GameState.scalesU6[2] = (float)((double)( (parseHexByte("6","1"))  )/255.0);

                GameState.scalesT6[0] = (float)((double)( (parseHexByte("9","D"))  )/255.0);
                GameState.scalesT6[1] = (float)((double)( (parseHexByte("A","E"))  )/255.0);
                GameState.scalesT6[2] = (float)((double)( (parseHexByte("6","4"))  )/255.0);

                GameState.scalesV6[0] = (float)((double)( (parseHexByte("2","7"))  )/255.0);
                GameState.scalesV6[1] = (float)((double)( (parseHexByte("4","0"))  )/255.0);
                GameState.scalesV6[2] = (float)((double)( (parseHexByte("4","A"))  )/255.0);

                GameFlags.redrawFlag = 1;
                (MyGooglePlayActivity.gameViewActive? MyGooglePlayActivity.gameView : EvteRiaActivity.glView).requestRender();
            }


	}
	
}
