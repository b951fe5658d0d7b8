package com.velrenix.ussuiet.providers;

import content.FileProviderUri;

/**
 * Adds no behaviour of its own; everything comes from FileProviderUri.
 */
public class FormationFileProvider extends FileProviderUri {
}
