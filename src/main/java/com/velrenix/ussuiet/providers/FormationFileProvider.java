package com.velrenix.ussuiet.providers;

import androidx.core.content.FileProvider;

/**
 * Adds no behaviour of its own; everything comes from FileProvider.
 */
public class FormationFileProvider extends FileProvider {

}
