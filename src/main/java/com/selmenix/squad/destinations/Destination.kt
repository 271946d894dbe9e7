package com.selmenix.squad.destinations
