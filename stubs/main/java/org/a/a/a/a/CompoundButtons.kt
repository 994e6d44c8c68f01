// Stand-in for the view-listener helper that PreviewActivity imports as org.a.a.a.a.a: an
// on-checked-change listener on a CompoundButton, given as a lambda.
package org.a.a.a.a

import android.widget.CompoundButton

fun CompoundButton.a(listener: (CompoundButton, Boolean) -> Unit) =
        setOnCheckedChangeListener { button, isChecked -> listener(button, isChecked) }
