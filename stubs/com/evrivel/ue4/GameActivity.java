// Stand-in for the engine's main activity: the host that creates the plug-in classes and hands them
// its lifecycle and activity results. The engine itself is not part of this project.
package com.evrivel.ue4;

import android.app.Activity;

public class GameActivity extends Activity
{
}
