/*
 * Subclasses the support library FileProvider and adds no behaviour of its own.
 */
package com.example.talkingparrot;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider
{
}
